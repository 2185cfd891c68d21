/*
 * Maps a source and target to a result; may throw InvalidAPIException.
 */
package oracle.eclipse.tools.rest.client.directives;

public interface Directive<S,T,R> {
	public R apply(S source,T target) throws InvalidAPIException;
}
