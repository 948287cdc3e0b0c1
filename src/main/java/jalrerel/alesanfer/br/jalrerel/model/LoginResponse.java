package jalrerel.alesanfer.br.jalrerel.model;

import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;

/**
 * Answer to a login: the error flag and, on success, the stored sign-up under "cadastro".
 */
public class LoginResponse {
    private boolean error;
    private Cadastro cadastro;

    public boolean isError() {
        return error;
    }

    public Cadastro getCadastro() {
        return cadastro;
    }
}
