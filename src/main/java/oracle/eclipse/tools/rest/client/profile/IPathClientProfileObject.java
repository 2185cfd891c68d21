package oracle.eclipse.tools.rest.client.profile;

import java.util.List;

import oracle.eclipse.tools.rest.profile.ProfileChildObject;

/**
 * This is the profile view of one REST API path: its Java class name, its child paths and its
 * requests.
 */
public interface IPathClientProfileObject extends ProfileChildObject {
    
    /**
     * Get the Java class name for this path
     * @return the java class name
     */
    public String getJavaClassName();
    
    /**
     * Set the java class name for this path
     * @param name the java class name
     */
    public void setJavaClassName(String name);
    
    /**
     * Get the collection of child path objects.
     */
    public List<? extends IPathClientProfileObject> getChildPathObjects();
    
    /**
     * Returns wrappers for the requests declared directly on this path, not those of its child
     * paths.
     */
    public List<? extends IRequestClientProfileObject> getRequestProfileObjects();
    
}
