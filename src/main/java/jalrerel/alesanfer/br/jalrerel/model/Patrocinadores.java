/*
 * Plain data holder with an int key and five strings, each a private field with a getter and a
 * setter and no checks.
 */
package jalrerel.alesanfer.br.jalrerel.model;

public class Patrocinadores {
    /**
     * Defaults to 0 until set; the string fields default to null.
     */
    private int     pat_pk;
    private String  pat_nome;
    private String  pat_logo;
    private String  pat_site;
    private String  pat_maisinfo;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String  pat_ts;

    public int getPat_pk() {
        return pat_pk;
    }

    public String getPat_nome() {
        return pat_nome;
    }

    public String getPat_logo() {
        return pat_logo;
    }

    public String getPat_site() {
        return pat_site;
    }

    public String getPat_maisinfo() {
        return pat_maisinfo;
    }

    public String getPat_ts() {
        return pat_ts;
    }

    public void setPat_pk(int pat_pk) {
        this.pat_pk = pat_pk;
    }

    public void setPat_nome(String pat_nome) {
        this.pat_nome = pat_nome;
    }

    public void setPat_logo(String pat_logo) {
        this.pat_logo = pat_logo;
    }

    public void setPat_site(String pat_site) {
        this.pat_site = pat_site;
    }

    public void setPat_maisinfo(String pat_maisinfo) {
        this.pat_maisinfo = pat_maisinfo;
    }

    public void setPat_ts(String pat_ts) {
        this.pat_ts = pat_ts;
    }
}
