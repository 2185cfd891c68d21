package oracle.eclipse.tools.rest.profile;

import java.net.URI;

import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Stand-in for the host's AbstractProfileManager. The host opens a profile through
 * createProfile, which hands the manager's registry entry to doCreateProfile.
 */
public abstract class AbstractProfileManager implements IStandaloneProfileManager {

    private final Profile profileRegistry;

    public AbstractProfileManager() {
        this(false);
    }

    public AbstractProfileManager(boolean supportsMultipleInstances) {
        this(supportsMultipleInstances, null);
    }

    protected AbstractProfileManager(boolean supportsMultipleInstances, Profile profileRegistry) {
        this.profileRegistry = profileRegistry;
    }

    public static URI makeURI(String uri) {
        return URI.create(uri);
    }

    /**
     * The registry entry is the profile given at construction, or else this manager's supported
     * source and name.
     */
    @Override
    public IRESTProfile createProfile(Root root, Domain domain, String sourceURI) {
        ProfileRegistryItem item = profileRegistry != null ?
            new ProfileRegistryItem(profileRegistry.getSource(), profileRegistry.getName()) :
            new ProfileRegistryItem(getSupportedSourceURI().toString(), getName());
        return doCreateProfile(root, domain, item, sourceURI);
    }

    protected abstract URI getSupportedSourceURI();

    public abstract boolean canCreateProfile(Root rootAPI, Domain domain);

    public abstract String getName();

    public abstract String getDescription();

    protected abstract IRESTProfile doCreateProfile(Root root, Domain domain, ProfileRegistryItem profileRegistry, String sourceURI);
}
