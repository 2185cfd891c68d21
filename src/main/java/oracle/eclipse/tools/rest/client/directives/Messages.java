/*
 * Eclipse NLS fills the three public static message fields from a bundle named after this class
 * when the class initializes.
 */
package oracle.eclipse.tools.rest.client.directives;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {

	public static String methodNameNotFound;
	public static String uriParameterMissingTemplate;
	public static String uriParameterMissingMatrix;
	
	static {
		NLS.initializeMessages(Messages.class.getName(), Messages.class);
	}
}
