package oracle.eclipse.tools.rest.client.profile;

import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.profile.AbstractProfileManager;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.ProfileRegistryItem;
import oracle.eclipse.tools.type.Domain;

/**
 * Base REST API profile manager for client profiles.  This class provides default implementations for some of the
 * profile manager interface methods.
 */
public abstract class AbstractClientProfileManager extends AbstractProfileManager {

    /**
     * Constructor
     */
    public AbstractClientProfileManager() {
        
    }
    
    /**
     * Constructor
     * @param supportsMultipleInstances flag if this profile manager supports multiple instances of a profile
     * @param profileRegistry source and name of the profile or <code>null</code> if this profile does not know its source
     */
    protected AbstractClientProfileManager(boolean supportsMultipleInstances, Profile profileRegistry) {
        // The legacy manager uses this constructor to pass its shared registry entry, which gives
        // the base class the profile's source and name.
        super(supportsMultipleInstances, profileRegistry);
    }

    /**
     * Constructor
     * @param supportsMultipleInstances flag if this profile manager supports multiple instances of a profile
     */
    public AbstractClientProfileManager(boolean supportsMultipleInstances) {
        super(supportsMultipleInstances);
    }

    /**
     * Every profile made here is a ClientProfileObject. ClientProfileUtil.getProfileObject checks
     * for that type before it resolves a top-level path through the profile model.
     */
    @Override
    protected IRESTProfile doCreateProfile(Root root, Domain domain, ProfileRegistryItem profileRegistry, String sourceURI) {
        return new ClientProfileObject(this, sourceURI, domain, root, profileRegistry);
    }
    
    @Override
    public String getDescription() {
        return "<Description for the Java 1.8 Client POJO Profile here>";
    }
}
