/*
 * Data holder for one promoter record as carried inside PromotoresResponse, exposing each
 * snake_case field through a plain getter and setter with no checks.
 */
package jalrerel.alesanfer.br.jalrerel.model.promotores;

public class Promotores {
    /**
     * Primitive int, so a missing key leaves it at 0 rather than null, which can't be told apart
     * from a real id of 0.
     */
    private int promot_pk;
    private String promot_nome;
    private String promot_logo;
    private String promot_criador;
    private String promot_fazenda;
    private String promot_ts;

    public int getPromot_pk() {
        return promot_pk;
    }

    public String getPromot_nome() {
        return promot_nome;
    }

    public String getPromot_logo() {
        return promot_logo;
    }

    public String getPromot_criador() {
        return promot_criador;
    }

    public String getPromot_fazenda() {
        return promot_fazenda;
    }

    public String getPromot_ts() {
        return promot_ts;
    }

    public void setPromot_pk(int promot_pk) {
        this.promot_pk = promot_pk;
    }

    public void setPromot_nome(String promot_nome) {
        this.promot_nome = promot_nome;
    }

    public void setPromot_logo(String promot_logo) {
        this.promot_logo = promot_logo;
    }

    public void setPromot_criador(String promot_criador) {
        this.promot_criador = promot_criador;
    }

    public void setPromot_fazenda(String promot_fazenda) {
        this.promot_fazenda = promot_fazenda;
    }

    public void setPromot_ts(String promot_ts) {
        this.promot_ts = promot_ts;
    }
}
