/*
 * Server answer that carries only whether it reports an error.
 */
package jalrerel.alesanfer.br.jalrerel.model;

public class GenericResponse {
    private boolean error;

    public boolean isError() {
        return error;
    }
}
