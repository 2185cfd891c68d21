package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;

/**
 * Stand-in for the host's BaseProfileObject: a profile tree node wrapping one model object.
 */
public abstract class BaseProfileObject<T extends BaseObject> implements ProfileObject {

    private final IRESTProfile profile;
    private final ProfileObject parent;
    private final T baseObject;

    public BaseProfileObject(IRESTProfile profile, ProfileObject parent, T baseObject) {
        this.profile = profile;
        this.parent = parent;
        this.baseObject = baseObject;
    }

    public IRESTProfile getProfile() {
        return profile;
    }

    @Override
    public ProfileObject getParent() {
        return parent;
    }

    @Override
    public T getBaseObject() {
        return baseObject;
    }

    /**
     * The wrapped object's annotation for this profile's source, or null.
     */
    @Override
    public Annotation getProfileAnotation() {
        return baseObject.getAnnotation(profile.getSource());
    }

    public void dispose() {
        doDispose();
    }

    protected void doDispose() {
    }
}
