package oracle.eclipse.tools.rest.profile;

/**
 * Stand-in for the host's ProfileObject: a profile tree node that may have children.
 */
public interface ProfileObject extends ProfileChildObject {
}
