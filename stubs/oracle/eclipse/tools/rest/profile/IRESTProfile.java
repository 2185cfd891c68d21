package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.rest.api.Root;

/**
 * Stand-in for the host's IRESTProfile: a profile opened on a REST API model.
 */
public interface IRESTProfile {

    Root getRoot();

    String getSource();

    ProfileRoot getProfileModel();

    void dispose();
}
