/*
 * Supplies the legacy client profile manager. It is identified by the generator annotation source
 * URI and is named by a fixed constant. Every instance is built with a single shared Profile that
 * carries that source and name. The manager reports that it cannot create profiles, so it only
 * serves profiles that already exist.
 */
package oracle.eclipse.tools.rest.client.profile;

import java.net.URI;

import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfileFactory;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Capability that provides access to a legacy Java 1.8 Client Interface Profile.
 */
public final class Java18ClientProfileLegacyManager extends AbstractClientProfileManager {

    /**
     * The URI to identify the profile for the REST API model
     */
    public static final URI supportedURI = makeURI(ClientProfileUtil.GENERATOR_ANNOTATION_SOURCE);
    
    public static final String DEFAULT_PROFILE_NAME = "Legacy Java 1.8 POJO Profile";
    
    /**
     * Created on the first construction and then reused by every later instance of this manager.
     */
    private static Profile LEGACY_PROFILE_REGISTRY_ITEM;
    
    /**
     * Constructor
     */
    public Java18ClientProfileLegacyManager() {
        // False turns off multiple profile instances; the shared Profile gives the manager its
        // source and name.
        super(false, getLegacyProfileRegistryAnnotation());
    }
    
    private static Profile getLegacyProfileRegistryAnnotation() {
        if ( LEGACY_PROFILE_REGISTRY_ITEM == null ) {
            LEGACY_PROFILE_REGISTRY_ITEM = ProfileFactory.eINSTANCE.createProfile();
            LEGACY_PROFILE_REGISTRY_ITEM.setSource(supportedURI.toString());
            LEGACY_PROFILE_REGISTRY_ITEM.setName(DEFAULT_PROFILE_NAME);
        }
        return LEGACY_PROFILE_REGISTRY_ITEM;
    }

    @Override
    protected URI getSupportedSourceURI() {
        return supportedURI;
    }

    /**
     * This manager never creates new profiles.
     */
    @Override
    public boolean canCreateProfile(Root rootAPI, Domain domain) {
        return false;
    }

    @Override
    public String getName() {
        return DEFAULT_PROFILE_NAME;
    }
}
