/*
 * Holds a list of Infopromocao entries; Promocao keeps a list of these, so promotion details nest
 * two levels deep.
 */
package jalrerel.alesanfer.br.jalrerel.model.promocoes;

import java.util.List;

public class PromoInformacao {

    private List<Infopromocao> infopromocao = null;

    public List<Infopromocao> getInfopromocao() {
        return infopromocao;
    }

    public void setInfopromocao(List<Infopromocao> infopromocao) {
        this.infopromocao = infopromocao;
    }

}
