package oracle.eclipse.tools.rest.client.profile;

import oracle.eclipse.tools.rest.profile.ProfileChildObject;

/**
 * This interface defines properties of REST API requests.  
 */
public interface IRequestClientProfileObject extends ProfileChildObject {
    
    /**
     * Flag to indicate if the method for the operation should be generated
     * in the service class. Corresponds to the annotation property named 
     * "includeOnServiceClass".
     * @return the flag
     */
    public boolean isIncludedInService ();

    /**
     * Set the flag to indicate if the method for the operation should be generated
     * in the service class. Corresponds to the annotation property named 
     * "includeOnServiceClass".
     * @param flag
     */
    public void setIncludedInService(boolean flag);

    /** Get the service class method name. This is the name of the method in the 
     * generated service class.
     * e.g. GET /mypath/myservice is mapped to the serviceClassMethodName named 
     * "getMyService". Corresponds to the annotation property named 
     * "serviceClassMethodName".
     * @return the service class method name
     */    
    public String getServiceClassMethodName ();
    
    /** Set the service class method name. This is the name of the method in the 
     * generated service class.
     * e.g. GET /mypath/myservice is mapped to the serviceClassMethodName named 
     * "getMyService". Corresponds to the annotation property named 
     * "serviceClassMethodName".
     * @param methodName the service class method name
     */    
    public void setServiceClassMethodName (String methodName);
}
