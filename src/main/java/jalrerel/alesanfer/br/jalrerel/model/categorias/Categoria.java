package jalrerel.alesanfer.br.jalrerel.model.categorias;

public class Categoria {

    /**
     * cat_pk is Integer, so a missing key leaves it null rather than 0.
     */
    private Integer cat_pk;
    private String cat_nome;
    private String cat_publicar;
    private String cat_update_at;
    private String cat_ts;

    /**
     * 
     * @return
     *     The catPk
     */
    public Integer getCat_pk() {
        return cat_pk;
    }

    /**
     * 
     * @param catPk
     *     The cat_pk
     */
    public void setCat_pk(Integer catPk) {
        this.cat_pk = catPk;
    }

    /**
     * 
     * @return
     *     The catNome
     */
    public String getCat_nome() {
        return cat_nome;
    }

    /**
     * 
     * @param catNome
     *     The cat_nome
     */
    public void setCat_nome(String catNome) {
        this.cat_nome = catNome;
    }

    /**
     * 
     * @return
     *     The catPublicar
     */
    public String getCat_publicar() {
        return cat_publicar;
    }

    /**
     * 
     * @param catPublicar
     *     The cat_publicar
     */
    public void setCat_publicar(String catPublicar) {
        this.cat_publicar = catPublicar;
    }

    /**
     * 
     * @return
     *     The catUpdateAt
     */
    public String getCat_update_at() {
        return cat_update_at;
    }

    /**
     * 
     * @param catUpdateAt
     *     The cat_update_at
     */
    public void setCat_update_at(String catUpdateAt) {
        this.cat_update_at = catUpdateAt;
    }

    /**
     * 
     * @return
     *     The catTs
     */
    public String getCat_ts() {
        return cat_ts;
    }

    /**
     * 
     * @param catTs
     *     The cat_ts
     */
    public void setCat_ts(String catTs) {
        this.cat_ts = catTs;
    }

}
