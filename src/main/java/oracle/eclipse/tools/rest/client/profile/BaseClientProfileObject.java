package oracle.eclipse.tools.rest.client.profile;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.profile.BaseProfileObject;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.ProfileObject;

/**
 * Base class for client profile implementations.  
 *
 * @param <T> the type of the REST API model object being wrapped
 */
public abstract class BaseClientProfileObject<T extends BaseObject> extends BaseProfileObject<T> {
    
    /**
     * Constructor
     * @param profile the profile that this profile object belongs to
     * @param parent the object's parent object or <code>null</code> for root objects
     * @param baseObject the object being wrapped by the profile object
     */
    public BaseClientProfileObject(IRESTProfile profile, ProfileObject parent, T baseObject) {
        super(profile, parent, baseObject);
    }

    /**
     * Get the {@link StandaloneGenerationModel} for this profile object's root
     * @return the generation model, taken from the parent path object
     */
    protected StandaloneGenerationModel getGenerationModel() {
        // The cast throws ClassCastException if the parent is not a PathClientProfileObject, and a
        // null parent gives NullPointerException. Objects without a path parent have to override
        // this.
        return ((PathClientProfileObject)getParent()).getGenerationModel();
    }
    
}
