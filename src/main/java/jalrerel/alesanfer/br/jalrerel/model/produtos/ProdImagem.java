/*
 * Wraps one list of strings in Imagens, which stays null until setImagens stores the given
 * reference.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class ProdImagem {

    private List<String> Imagens = null;

    public List<String> getImagens() {
        return Imagens;
    }

    public void setImagens(List<String> imagens) {
        this.Imagens = imagens;
    }

}
