package oracle.eclipse.tools.rest.client.profile;

import java.util.Collections;
import java.util.List;

import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.ProfileChildObject;

/**
 * This is the profile wrapper for one REST request. It is a leaf whose settings live in the
 * generation model reached through its parent path.
 */
public final class RequestClientProfileObject extends BaseClientProfileObject<Request> implements IRequestClientProfileObject {

    public RequestClientProfileObject(IRESTProfile profile, PathClientProfileObject parent, Request request) {
        super(profile, parent, request);
    }

    /**
     * Flag to indicate if the method for the operation should be generated
     * in the service class
     * @return the flag
     */
    public boolean isIncludedInService () {
        // True only when the service request map holds a method name for this request. No entry
        // gives false.
        return ClientProfileUtil.getBooleanValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_INCLUDE_ON_SERVICE_CLASS);
    }

    /**
     * Set the flag to indicate if the method for the operation should be generated
     * in the service class
     * @param includedInService the flag
     */
    public void setIncludedInService(boolean includedInService) {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_INCLUDE_ON_SERVICE_CLASS, includedInService);
    }

    /** Get the service class method name. This is the name of the method in the generated service class.
     * e.g. GET /mypath/myservice is mapped to the serviceClassMethodName named "getMyService"
     * @return the service class method name
     */    
    public String getServiceClassMethodName () {
        // Null when the request has no entry in the service request map.
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SERVICE_CLASS_METHOD_NAME);
    }
    
    /** Set the service class method name. This is the name of the method in the generated service class.
     * e.g. GET /mypath/myservice is mapped to the serviceClassMethodName named "getMyService"
     * @param methodName the service class method name
     */    
    public void setServiceClassMethodName (String methodName) {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SERVICE_CLASS_METHOD_NAME, methodName);
    }
    
    @Override
    public List<? extends ProfileChildObject> getChildren() {
        // Requests are leaves of the profile tree, so this list is always empty.
        return Collections.emptyList();
    }
    
}
