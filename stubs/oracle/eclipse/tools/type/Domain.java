package oracle.eclipse.tools.type;

/**
 * Stand-in for the host's Domain, the set of types a REST API uses. Profiles only pass it on.
 */
public class Domain {
}
