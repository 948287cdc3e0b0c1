/*
 * Wraps a list of Leilao records together with a Boolean error marker that starts false; the list
 * stays null until setJalrerel is called.
 */
package jalrerel.alesanfer.br.jalrerel.model.jalrerel;

import java.util.List;

public class LeilaoResponse {

    private List<Leilao> jalrerel;
    private Boolean error = false;

    public List<Leilao> getJalrerel() {
        return jalrerel;
    }

    public void setJalrerel(List<Leilao> jalrerel) {
        this.jalrerel = jalrerel;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
