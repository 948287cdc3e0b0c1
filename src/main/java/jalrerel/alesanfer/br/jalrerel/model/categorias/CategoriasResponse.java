package jalrerel.alesanfer.br.jalrerel.model.categorias;

import java.util.List;

/**
 * When a key is absent, error stays false and itens stays null, so check both before use.
 */
public class CategoriasResponse {

    private boolean error;
    private List<Categoria> itens;

    /**
     *
     * @return
     * The error
     */
    public boolean isError() {
        return error;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(boolean error) {
        this.error = error;
    }

    /**
     *
     * @return
     * The itens
     */
    public List<Categoria> getItens() {
        return itens;
    }

    /**
     *
     * @param itens
     * The itens
     */
    public void setItens(List<Categoria> itens) {
        this.itens = itens;
    }

}
