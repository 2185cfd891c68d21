package oracle.eclipse.tools.rest.profile;

import java.util.List;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;

/**
 * Stand-in for the host's ProfileChildObject: a node of a profile's tree that wraps one REST API
 * model object.
 */
public interface ProfileChildObject {

    BaseObject getBaseObject();

    Annotation getProfileAnotation();

    ProfileObject getParent();

    List<? extends ProfileChildObject> getChildren();
}
