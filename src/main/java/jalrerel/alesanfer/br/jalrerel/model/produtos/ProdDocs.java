/*
 * Wraps one list of Documentos; the field stays null until setDocumentos stores the given list
 * reference.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

import java.util.List;

public class ProdDocs {
    private List<Documentos> Documentos;

    public List<Documentos> getDocumentos() {
        return Documentos;
    }

    public void setDocumentos(List<Documentos> documentos) {
        this.Documentos = documentos;
    }
}
