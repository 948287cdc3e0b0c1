/*
 * Holds one record as a mutable bean: an int key, fifteen string fields and five lists of wrapper
 * objects, each with a plain getter and setter. Every list element is itself a wrapper, so
 * reaching the data takes two steps; for example, getProd_imagem().get(0).getImagens() returns the
 * strings held in the first ProdImagem. Nothing is validated or derived, so unset lists and
 * strings read as null and an unset key reads as 0.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class Produto {
    /**
     * Primitive int, so a record whose key was never set reads as 0, which cannot be told apart
     * from a real key of 0.
     */
    private int prod_pk;
    private String prod_nome;
    private String prod_descricao;
    private String prod_inforesumida;
    private String prod_info2_detalhe;
    private String prod_registro;
    private String prod_nascimento;
    /**
     * prod_valor and prod_desc_valor are strings, so no numeric parsing, rounding or comparison
     * happens here; each value is kept exactly as given, and callers must parse both before doing
     * any arithmetic.
     */
    private String prod_valor;
    private String prod_desc_valor;
    /**
     * prod_cat_fks and prod_promo_fks are plain strings kept apart from the prod_categoria and
     * prod_promocao lists; setting one never updates the other, so the two can disagree.
     */
    private String prod_cat_fks;
    private String prod_promo_fks;
    private String prod_video;
    private String prod_maisinfo;
    private String prod_publicar;
    private String prod_update_at;
    private String prod_ts;
    /**
     * The explicit null matches Java's default for fields, so these lists start absent rather than
     * empty; callers must check for null before iterating.
     */
    private List<ProdCategoria> prod_categoria = null;
    private List<ProdImagem> prod_imagem = null;
    private List<ProdDocs> prod_docs = null;
    /**
     * Each ProdPedigree holds a single Pedigree, so this list carries one Pedigree per element
     * rather than one flat record.
     */
    private List<ProdPedigree> prod_pedigree = null;
    private List<ProdPromocao> prod_promocao = null;


    /**
     * Getters for the list fields return the stored reference itself, so any change a caller makes
     * to the returned list is seen by this object.
     */
    public List<ProdPromocao> getProd_promocao() {
        return prod_promocao;
    }

    /**
     * List setters keep the passed reference without copying it, so the caller and this object
     * share the same list afterwards.
     */
    public void setProd_promocao(List<ProdPromocao> prod_promocao) {
        this.prod_promocao = prod_promocao;
    }

    public int getProd_pk() {
        return prod_pk;
    }

    public void setProd_pk(int prod_pk) {
        this.prod_pk = prod_pk;
    }

    public String getProd_nome() {
        return prod_nome;
    }

    public void setProd_nome(String prod_nome) {
        this.prod_nome = prod_nome;
    }

    public String getProd_descricao() {
        return prod_descricao;
    }

    public void setProd_descricao(String prod_descricao) {
        this.prod_descricao = prod_descricao;
    }

    public String getProd_inforesumida() {
        return prod_inforesumida;
    }

    public void setProd_inforesumida(String prod_inforesumida) {
        this.prod_inforesumida = prod_inforesumida;
    }

    public String getProd_info2_detalhe() {
        return prod_info2_detalhe;
    }

    public void setProd_info2_detalhe(String prod_info2_detalhe) {
        this.prod_info2_detalhe = prod_info2_detalhe;
    }

    public String getProd_registro() {
        return prod_registro;
    }

    public void setProd_registro(String prod_registro) {
        this.prod_registro = prod_registro;
    }

    public String getProd_nascimento() {
        return prod_nascimento;
    }

    public void setProd_nascimento(String prod_nascimento) {
        this.prod_nascimento = prod_nascimento;
    }

    public String getProd_valor() {
        return prod_valor;
    }

    public void setProd_valor(String prod_valor) {
        this.prod_valor = prod_valor;
    }

    public String getProd_desc_valor() {
        return prod_desc_valor;
    }

    public void setProd_desc_valor(String prod_desc_valor) {
        this.prod_desc_valor = prod_desc_valor;
    }

    public String getProd_cat_fks() {
        return prod_cat_fks;
    }

    public void setProd_cat_fks(String prod_cat_fks) {
        this.prod_cat_fks = prod_cat_fks;
    }

    public String getProd_promo_fks() {
        return prod_promo_fks;
    }

    public void setProd_promo_fks(String prod_promo_fks) {
        this.prod_promo_fks = prod_promo_fks;
    }

    public String getProd_video() {
        return prod_video;
    }

    public void setProd_video(String prod_video) {
        this.prod_video = prod_video;
    }

    public String getProd_maisinfo() {
        return prod_maisinfo;
    }

    public void setProd_maisinfo(String prod_maisinfo) {
        this.prod_maisinfo = prod_maisinfo;
    }

    public String getProd_publicar() {
        return prod_publicar;
    }

    public void setProd_publicar(String prod_publicar) {
        this.prod_publicar = prod_publicar;
    }

    public String getProd_update_at() {
        return prod_update_at;
    }

    public void setProd_update_at(String prod_update_at) {
        this.prod_update_at = prod_update_at;
    }

    public String getProd_ts() {
        return prod_ts;
    }

    /**
     * prod_ts and prod_update_at are separate unparsed strings; neither setter touches the other,
     * so the class keeps no ordering between them.
     */
    public void setProd_ts(String prod_ts) {
        this.prod_ts = prod_ts;
    }

    public List<ProdImagem> getProd_imagem() {
        return prod_imagem;
    }

    public void setProd_imagem(List<ProdImagem> prod_imagem) {
        this.prod_imagem = prod_imagem;
    }

    public List<ProdDocs> getProd_docs() {
        return prod_docs;
    }

    public void setProd_docs(List<ProdDocs> prod_docs) {
        this.prod_docs = prod_docs;
    }

    public List<ProdPedigree> getProd_pedigree() {
        return prod_pedigree;
    }

    public void setProd_pedigree(List<ProdPedigree> prod_pedigree) {
        this.prod_pedigree = prod_pedigree;
    }

    public List<ProdCategoria> getProd_categoria() {
        return prod_categoria;
    }

    public void setProd_categoria(List<ProdCategoria> prod_categoria) {
        this.prod_categoria = prod_categoria;
    }
}
