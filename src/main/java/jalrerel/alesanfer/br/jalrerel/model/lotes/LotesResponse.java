/*
 * Server answer with the lots of one auction, plus an error flag that has no getter.
 */
package jalrerel.alesanfer.br.jalrerel.model.lotes;

import java.util.List;

public class LotesResponse {
    private Boolean error;
    private List<Lote> lotes;

    public List<Lote> getLotes() {
        return lotes;
    }
}
