/*
 * Wraps one list of Categoria in the field Categorias, which stays null until setCategorias stores
 * the given reference.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class ProdCategoria {

    private List<Categoria> Categorias = null;

    public List<Categoria> getCategorias() {
        return Categorias;
    }

    public void setCategorias(List<Categoria> categorias) {
        this.Categorias = categorias;
    }

}
