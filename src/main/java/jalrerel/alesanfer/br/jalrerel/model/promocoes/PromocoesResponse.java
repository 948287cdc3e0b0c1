/*
 * Server answer carrying the list of promotions under "promocoes".
 */
package jalrerel.alesanfer.br.jalrerel.model.promocoes;

import java.util.List;

public class PromocoesResponse {
    private List<Promocao> promocoes;

    public List<Promocao> getPromocoes() {
        return promocoes;
    }
}
