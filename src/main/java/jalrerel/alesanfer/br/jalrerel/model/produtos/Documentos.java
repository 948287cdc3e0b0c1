/*
 * A product's document: its shown name and the link that DocumentoFragment opens when the row is
 * tapped.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

public class Documentos {
    private String nome;
    private String link;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
