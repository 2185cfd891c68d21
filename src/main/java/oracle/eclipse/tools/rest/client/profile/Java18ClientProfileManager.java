package oracle.eclipse.tools.rest.client.profile;

import java.net.URI;

import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Capability that provides access to the Java 1.8 Client Interface Profile
 */
public final class Java18ClientProfileManager extends AbstractClientProfileManager {

    /**
     * The URI to identify the profile for the REST API model
     */
    public static final URI supportedURI = makeURI("oepe://java8/profile/restapi/1.0");
    
    /**
     * This URI is distinct from ClientProfileUtil.GENERATOR_ANNOTATION_SOURCE, the source used by
     * the legacy manager.
     */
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
        return "Java 1.8 Client POJO Profile";
    }
}
