package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Stand-in for the host's AbstractProfileObject: a profile opened on a REST API Root, whose
 * source names the annotations that hold its settings.
 */
public abstract class AbstractProfileObject implements IRESTProfile {

    private final String sourceURI;
    private final Root root;

    protected AbstractProfileObject(IStandaloneProfileManager manager, String sourceURI, Domain domain, Root root, Profile profile) {
        this.sourceURI = sourceURI;
        this.root = root;
    }

    protected AbstractProfileObject(IStandaloneProfileManager manager, String sourceURI, Domain domain, Root root, ProfileRegistryItem profileRegistry) {
        this.sourceURI = sourceURI;
        this.root = root;
    }

    @Override
    public String getSource() {
        return sourceURI;
    }

    @Override
    public Root getRoot() {
        return root;
    }

    @Override
    public ProfileRoot getProfileModel() {
        return getProfileModelRoot();
    }

    @Override
    public void dispose() {
        doDispose();
    }

    protected abstract ProfileRoot getProfileModelRoot();

    protected abstract void doDispose();
}
