/*
 * Top-level body of the promoters request: an error flag plus the promoter list, which
 * PromotoresService.busca returns.
 */
package jalrerel.alesanfer.br.jalrerel.model.promotores;

import java.util.List;

public class PromotoresResponse {
    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it directly in an if would
     * throw.
     */
    private Boolean error;
    private List<Promotores> promotores;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Promotores> getPromotores() {
        return promotores;
    }

    public void setPromotores(List<Promotores> promotores) {
        this.promotores = promotores;
    }
}
