/*
 * Checked exception that carries only a message string to its catcher.
 */
package jalrerel.alesanfer.br.jalrerel.exceptions;

public class CarregamentoDadosException extends Exception{
	
	public CarregamentoDadosException(String msg){
		super(msg);
	}
}
