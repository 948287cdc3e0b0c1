package jalrerel.alesanfer.br.jalrerel.model;

/**
 * Answer to an interest message. InteresseFragment reads nothing from it.
 */
public class InteresseResponse {
}
