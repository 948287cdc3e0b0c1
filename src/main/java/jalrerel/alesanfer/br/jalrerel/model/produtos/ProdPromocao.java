/*
 * Wraps one list of Promocao in Promocoes, which stays null until setPromocoes stores the given
 * list reference.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class ProdPromocao {
    private List<Promocao> Promocoes = null;

    public List<Promocao> getPromocoes() {
        return Promocoes;
    }

    public void setPromocoes(List<Promocao> promocoes) {
        this.Promocoes = promocoes;
    }
}
