/*
 * Holds one record as a mutable bean: two int fields and eighteen string fields, each with a plain
 * getter and setter pair. No field is validated or derived from another, and unset values read as
 * 0 for the ints and null for the strings.
 */
package jalrerel.alesanfer.br.jalrerel.model.lotes;

public class Lote {

    private int lote_pk;
    /**
     * lote_fk is an int while lote_leilao_fk is a String; the class keeps no link between them, so
     * setting one never updates the other.
     */
    private int lote_fk;
    private String lote_leilao_fk;
    private String lote_codigo;
    private String lote_nome;
    private String lote_nomeanimal;
    private String lote_categoria;
    private String lote_infoextra;
    private String lote_criador;
    /**
     * Held as text, so a value such as "50" is neither parsed nor bounded to a range here; callers
     * must convert it before any arithmetic.
     */
    private String lote_percvenda;
    /**
     * The six fields from lote_pai to lote_maemae are independent strings with no cross-checks;
     * Pedigree has fields with the same suffixes, but nothing here copies values into or out of
     * it, and Pedigree declares maemae before maepai.
     */
    private String lote_pai;
    private String lote_mae;
    private String lote_paipai;
    private String lote_paimae;
    private String lote_maepai;
    private String lote_maemae;
    private String lote_comentario;
    /**
     * lote_imagem and lote_idvideo each hold a single string, unlike Produto, which keeps its
     * images in a list of ProdImagem wrappers.
     */
    private String lote_imagem;
    private String lote_idvideo;
    /**
     * Unparsed string, so any ordering on it is a text comparison.
     */
    private String lote_ts;

    public int getLote_pk() {
        return lote_pk;
    }

    /**
     * Each setter stores the argument as passed, with no copy, trim or null check, and each getter
     * returns the stored value unchanged.
     */
    public void setLote_pk(int lote_pk) {
        this.lote_pk = lote_pk;
    }

    public int getLote_fk() {
        return lote_fk;
    }

    public void setLote_fk(int lote_fk) {
        this.lote_fk = lote_fk;
    }

    public String getLote_leilao_fk() {
        return lote_leilao_fk;
    }

    public void setLote_leilao_fk(String lote_leilao_fk) {
        this.lote_leilao_fk = lote_leilao_fk;
    }

    public String getLote_codigo() {
        return lote_codigo;
    }

    public void setLote_codigo(String lote_codigo) {
        this.lote_codigo = lote_codigo;
    }

    public String getLote_nome() {
        return lote_nome;
    }

    public void setLote_nome(String lote_nome) {
        this.lote_nome = lote_nome;
    }

    public String getLote_nomeanimal() {
        return lote_nomeanimal;
    }

    public void setLote_nomeanimal(String lote_nomeanimal) {
        this.lote_nomeanimal = lote_nomeanimal;
    }

    public String getLote_categoria() {
        return lote_categoria;
    }

    public void setLote_categoria(String lote_categoria) {
        this.lote_categoria = lote_categoria;
    }

    public String getLote_infoextra() {
        return lote_infoextra;
    }

    public void setLote_infoextra(String lote_infoextra) {
        this.lote_infoextra = lote_infoextra;
    }

    public String getLote_criador() {
        return lote_criador;
    }

    public void setLote_criador(String lote_criador) {
        this.lote_criador = lote_criador;
    }

    public String getLote_percvenda() {
        return lote_percvenda;
    }

    public void setLote_percvenda(String lote_percvenda) {
        this.lote_percvenda = lote_percvenda;
    }

    public String getLote_pai() {
        return lote_pai;
    }

    public void setLote_pai(String lote_pai) {
        this.lote_pai = lote_pai;
    }

    public String getLote_mae() {
        return lote_mae;
    }

    public void setLote_mae(String lote_mae) {
        this.lote_mae = lote_mae;
    }

    public String getLote_paipai() {
        return lote_paipai;
    }

    public void setLote_paipai(String lote_paipai) {
        this.lote_paipai = lote_paipai;
    }

    public String getLote_paimae() {
        return lote_paimae;
    }

    public void setLote_paimae(String lote_paimae) {
        this.lote_paimae = lote_paimae;
    }

    public String getLote_maepai() {
        return lote_maepai;
    }

    public void setLote_maepai(String lote_maepai) {
        this.lote_maepai = lote_maepai;
    }

    public String getLote_maemae() {
        return lote_maemae;
    }

    public void setLote_maemae(String lote_maemae) {
        this.lote_maemae = lote_maemae;
    }

    public String getLote_comentario() {
        return lote_comentario;
    }

    public void setLote_comentario(String lote_comentario) {
        this.lote_comentario = lote_comentario;
    }

    public String getLote_imagem() {
        return lote_imagem;
    }

    public void setLote_imagem(String lote_imagem) {
        this.lote_imagem = lote_imagem;
    }

    public String getLote_idvideo() {
        return lote_idvideo;
    }

    public void setLote_idvideo(String lote_idvideo) {
        this.lote_idvideo = lote_idvideo;
    }

    public String getLote_ts() {
        return lote_ts;
    }

    public void setLote_ts(String lote_ts) {
        this.lote_ts = lote_ts;
    }
}
