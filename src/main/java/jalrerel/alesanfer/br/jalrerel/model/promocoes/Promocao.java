/*
 * Plain data holder for one promotion, with a getter and setter per field and no logic or
 * validation. Gson maps JSON keys to fields by name by default, so when this is filled by the Gson
 * converters set up in this app, renaming a snake_case field here leaves it null after parsing.
 */
package jalrerel.alesanfer.br.jalrerel.model.promocoes;

import java.util.List;

public class Promocao {

    /**
     * Boxed Integer, so a missing key leaves it null rather than 0, unlike the primitive int key
     * in Promotores.
     */
    private Integer promo_pk;
    private String promo_nome;
    private String promo_descricao;
    private String promo_inforesumida;
    private String promo_imgdestaque;
    /**
     * Starts as null, not an empty list, and stays null when the response lacks this key, so
     * callers must null-check before iterating.
     */
    private List<PromoInformacao> promo_informacoes = null;
    /**
     * promo_publicar and promo_destaque are Strings, not booleans, so any check against them is a
     * text comparison.
     */
    private String promo_publicar;
    private String promo_destaque;
    /**
     * promo_update_at and promo_ts are kept as raw strings; no date parsing happens here.
     */
    private String promo_update_at;
    private String promo_ts;

    public Integer getPromo_pk() {
        return promo_pk;
    }

    public void setPromo_pk(Integer promo_pk) {
        this.promo_pk = promo_pk;
    }

    public String getPromo_nome() {
        return promo_nome;
    }

    public void setPromo_nome(String promo_nome) {
        this.promo_nome = promo_nome;
    }

    public String getPromo_descricao() {
        return promo_descricao;
    }

    public void setPromo_descricao(String promo_descricao) {
        this.promo_descricao = promo_descricao;
    }

    public String getPromo_inforesumida() {
        return promo_inforesumida;
    }

    public void setPromo_inforesumida(String promo_inforesumida) {
        this.promo_inforesumida = promo_inforesumida;
    }

    public String getPromo_imgdestaque() {
        return promo_imgdestaque;
    }

    public void setPromo_imgdestaque(String promo_imgdestaque) {
        this.promo_imgdestaque = promo_imgdestaque;
    }

    public List<PromoInformacao> getPromo_informacoes() {
        return promo_informacoes;
    }

    public void setPromo_informacoes(List<PromoInformacao> promo_informacoes) {
        this.promo_informacoes = promo_informacoes;
    }

    public String getPromo_publicar() {
        return promo_publicar;
    }

    public void setPromo_publicar(String promo_publicar) {
        this.promo_publicar = promo_publicar;
    }

    public String getPromo_destaque() {
        return promo_destaque;
    }

    public void setPromo_destaque(String promo_destaque) {
        this.promo_destaque = promo_destaque;
    }

    public String getPromo_update_at() {
        return promo_update_at;
    }

    public void setPromo_update_at(String promo_update_at) {
        this.promo_update_at = promo_update_at;
    }

    public String getPromo_ts() {
        return promo_ts;
    }

    public void setPromo_ts(String promo_ts) {
        this.promo_ts = promo_ts;
    }

}
