/*
 * Holds one int key in prod_fk and one string in prod_img_url as a mutable pair, with no checks on
 * either value.
 */
package jalrerel.alesanfer.br.jalrerel.model.imagens;

public class Imagem {
    private int prod_fk;
    private String prod_img_url;

    public int getProd_fk() {
        return prod_fk;
    }

    public void setProd_fk(int prod_fk) {
        this.prod_fk = prod_fk;
    }

    public String getProd_img_url() {
        return prod_img_url;
    }

    public void setProd_img_url(String prod_img_url) {
        this.prod_img_url = prod_img_url;
    }
}
