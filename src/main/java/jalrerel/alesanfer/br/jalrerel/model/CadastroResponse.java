package jalrerel.alesanfer.br.jalrerel.model;

/**
 * Answer to a sign-up or a password reminder. isemailcadastrado is true when the sign-up was
 * refused because the email is already registered.
 */
public class CadastroResponse {
    private boolean error;
    private boolean isemailcadastrado;

    public boolean isError() {
        return error;
    }

    public boolean isIsemailcadastrado() {
        return isemailcadastrado;
    }
}
