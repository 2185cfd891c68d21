/*
 * Checked exception a Directive throws to reject API input, carrying a message.
 */
package oracle.eclipse.tools.rest.client.directives;

public class InvalidAPIException extends Exception {

	private static final long serialVersionUID = 9118094188411988806L;

	public InvalidAPIException(String msg) {
		super(msg);
	}
}
