package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Stand-in for the host's IStandaloneProfileManager: what opens profiles on a REST API model.
 */
public interface IStandaloneProfileManager {

    IRESTProfile createProfile(Root root, Domain domain, String sourceURI);
}
