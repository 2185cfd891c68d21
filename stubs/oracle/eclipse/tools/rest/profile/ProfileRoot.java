package oracle.eclipse.tools.rest.profile;

import java.util.List;

/**
 * Stand-in for the host's ProfileRoot: the top of a profile's tree.
 */
public interface ProfileRoot extends ProfileObject {

    List<? extends ProfileObject> getRoots();
}
