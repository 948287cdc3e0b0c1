/*
 * Server answer listing the sponsors; abrePatrocinadores stores them in the local database.
 */
package jalrerel.alesanfer.br.jalrerel.model;

import java.util.List;

public class PatrocinadoresResponse {
    private List<Patrocinadores> patrocinadores;

    public List<Patrocinadores> getPatrocinadores() {
        return patrocinadores;
    }
}
