/*
 * Server answer carrying the list of products under "produtos".
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class ProdutosResponse {
    private List<Produto> produtos;

    public List<Produto> getProdutos() {
        return produtos;
    }
}
