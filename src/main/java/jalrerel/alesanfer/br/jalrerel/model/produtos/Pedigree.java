/*
 * Holds seven independent strings, animal plus pai, mae, paipai, paimae, maemae and maepai, each
 * read and written through its own getter and setter. Nothing checks one field against another or
 * derives one from another, and any field not set reads as null. ProdPedigree holds one instance
 * in a wrapper, and Produto keeps a list of such wrappers.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

public class Pedigree {
    private String animal;
    private String pai;
    private String mae;
    private String paipai;
    private String paimae;
    private String maemae;
    private String maepai;

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getPai() {
        return pai;
    }

    public void setPai(String pai) {
        this.pai = pai;
    }

    public String getMae() {
        return mae;
    }

    public void setMae(String mae) {
        this.mae = mae;
    }

    public String getPaipai() {
        return paipai;
    }

    public void setPaipai(String paipai) {
        this.paipai = paipai;
    }

    public String getPaimae() {
        return paimae;
    }

    public void setPaimae(String paimae) {
        this.paimae = paimae;
    }

    public String getMaemae() {
        return maemae;
    }

    public void setMaemae(String maemae) {
        this.maemae = maemae;
    }

    public String getMaepai() {
        return maepai;
    }

    public void setMaepai(String maepai) {
        this.maepai = maepai;
    }

}
