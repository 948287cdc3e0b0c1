package jalrerel.alesanfer.br.jalrerel.model;

/**
 * Answer to an interest message: whether the server reports an error.
 */
public class InteresseResponse {
    private boolean error;

    public boolean isError() {
        return error;
    }
}
