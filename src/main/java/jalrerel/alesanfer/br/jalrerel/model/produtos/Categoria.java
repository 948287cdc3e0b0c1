package jalrerel.alesanfer.br.jalrerel.model.produtos;

/**
 * A product's link to a categoria: its id and name, as stored in prod_categoria.
 */
public class Categoria {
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
