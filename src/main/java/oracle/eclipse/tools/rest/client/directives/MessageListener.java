/*
 * Receives info, warning and error messages; warnings and errors carry a throwable.
 */
package oracle.eclipse.tools.rest.client.directives;

public interface MessageListener {
	public void warning(String message, Throwable t);
	public void info(String message);
	public void error(String message, Throwable t);

}
