package jalrerel.alesanfer.br.jalrerel.model.produtos;

/**
 * A product's link to a promocao: its id and name, as stored in prod_promocao.
 */
public class Promocao {
    private String id;
    private String nome;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
