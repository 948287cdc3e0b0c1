/*
 * Holds one record as a mutable bean: an int key plus twenty text fields, each set and read
 * through its own setter and getter, with no validation and no derived values. Every setter is
 * declared before every getter, and reading a field before its setter runs gives 0 for the key and
 * null for any string. Nothing ties the fields together, so callers own any consistency between
 * them.
 */
package jalrerel.alesanfer.br.jalrerel.model.jalrerel;

public class Leilao {

    /**
     * Primitive int, so an unset key reads as 0 rather than null, and callers cannot tell "not
     * set" from a real 0.
     */
    private int leilao_pk;
    private String leilao_nome;
    private String leilao_promotores;
    /**
     * leilao_data, leilao_diadasemana and leilao_horainicio are three separate strings; the class
     * never checks that they agree with each other or that any of them parses.
     */
    private String leilao_data;
    private String leilao_diadasemana;
    private String leilao_horainicio;
    private String leilao_tipo;
    private String leilao_local;
    private String leilao_transmissao;
    /**
     * Stored as text, not a number, so a value such as "12" stays a string and no arithmetic or
     * range check happens here; callers must parse it.
     */
    private String leilao_qtd_lotes;
    private String leilao_maisinfo;
    private String leilao_videos;
    private String leilao_rotaentrega;
    private String leilao_logopromotores;
    private String leilao_sobre;
    private String leilao_logo;
    private String leilao_realizacao;
    private String leilao_patrocinadores;
    /**
     * Kept as an unparsed string, so any comparison on it is a plain text comparison.
     */
    private String leilao_ts;
    /**
     * leilao_publicar and leilao_destaque are strings rather than booleans, so the class gives
     * them no fixed set of values; any value, including null or empty, is stored as passed.
     */
    private String leilao_publicar;
    private String leilao_destaque;

    /**
     * Setters assign the passed value directly, with no trimming, null check or copy.
     */
    public void setLeilao_pk(int leilao_pk) {
        this.leilao_pk = leilao_pk;
    }

    public void setLeilao_nome(String leilao_nome) {
        this.leilao_nome = leilao_nome;
    }

    public void setLeilao_promotores(String leilao_promotores) {
        this.leilao_promotores = leilao_promotores;
    }

    public void setLeilao_data(String leilao_data) {
        this.leilao_data = leilao_data;
    }

    public void setLeilao_diadasemana(String leilao_diadasemana) {
        this.leilao_diadasemana = leilao_diadasemana;
    }

    public void setLeilao_horainicio(String leilao_horainicio) {
        this.leilao_horainicio = leilao_horainicio;
    }

    public void setLeilao_tipo(String leilao_tipo) {
        this.leilao_tipo = leilao_tipo;
    }

    public void setLeilao_local(String leilao_local) {
        this.leilao_local = leilao_local;
    }

    public void setLeilao_transmissao(String leilao_transmissao) {
        this.leilao_transmissao = leilao_transmissao;
    }

    public void setLeilao_qtd_lotes(String leilao_qtd_lotes) {
        this.leilao_qtd_lotes = leilao_qtd_lotes;
    }

    public void setLeilao_maisinfo(String leilao_maisinfo) {
        this.leilao_maisinfo = leilao_maisinfo;
    }

    public void setLeilao_videos(String leilao_videos) {
        this.leilao_videos = leilao_videos;
    }

    public void setLeilao_rotaentrega(String leilao_rotaentrega) {
        this.leilao_rotaentrega = leilao_rotaentrega;
    }

    public void setLeilao_logopromotores(String leilao_logopromotores) {
        this.leilao_logopromotores = leilao_logopromotores;
    }

    public void setLeilao_sobre(String leilao_sobre) {
        this.leilao_sobre = leilao_sobre;
    }

    public void setLeilao_logo(String leilao_logo) {
        this.leilao_logo = leilao_logo;
    }

    public void setLeilao_realizacao(String leilao_realizacao) {
        this.leilao_realizacao = leilao_realizacao;
    }

    public void setLeilao_patrocinadores(String leilao_patrocinadores) {
        this.leilao_patrocinadores = leilao_patrocinadores;
    }

    public void setLeilao_ts(String leilao_ts) {
        this.leilao_ts = leilao_ts;
    }

    public void setLeilao_publicar(String leilao_publicar) {
        this.leilao_publicar = leilao_publicar;
    }

    public void setLeilao_destaque(String leilao_destaque) {
        this.leilao_destaque = leilao_destaque;
    }

    /**
     * Getters return the stored field unchanged, so a string field that was never set returns
     * null.
     */
    public int getLeilao_pk() {
        return leilao_pk;
    }

    public String getLeilao_nome() {
        return leilao_nome;
    }

    public String getLeilao_promotores() {
        return leilao_promotores;
    }

    public String getLeilao_data() {
        return leilao_data;
    }

    public String getLeilao_diadasemana() {
        return leilao_diadasemana;
    }

    public String getLeilao_horainicio() {
        return leilao_horainicio;
    }

    public String getLeilao_tipo() {
        return leilao_tipo;
    }

    public String getLeilao_local() {
        return leilao_local;
    }

    public String getLeilao_transmissao() {
        return leilao_transmissao;
    }

    public String getLeilao_qtd_lotes() {
        return leilao_qtd_lotes;
    }

    public String getLeilao_maisinfo() {
        return leilao_maisinfo;
    }

    public String getLeilao_videos() {
        return leilao_videos;
    }

    public String getLeilao_rotaentrega() {
        return leilao_rotaentrega;
    }

    public String getLeilao_logopromotores() {
        return leilao_logopromotores;
    }

    public String getLeilao_sobre() {
        return leilao_sobre;
    }

    public String getLeilao_logo() {
        return leilao_logo;
    }

    public String getLeilao_realizacao() {
        return leilao_realizacao;
    }

    public String getLeilao_patrocinadores() {
        return leilao_patrocinadores;
    }

    public String getLeilao_ts() {
        return leilao_ts;
    }

    public String getLeilao_publicar() {
        return leilao_publicar;
    }

    public String getLeilao_destaque() {
        return leilao_destaque;
    }
}
