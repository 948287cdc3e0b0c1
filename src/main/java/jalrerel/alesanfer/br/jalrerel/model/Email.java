package jalrerel.alesanfer.br.jalrerel.model;

/**
 * Body of a password reminder: {"email": "..."}.
 */
public class Email {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
