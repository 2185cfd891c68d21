/*
 * Wraps one Path of the REST API model as a node in the client profile tree. It builds wrappers
 * for its child paths and requests on first access and caches them until a reset or dispose. Reads
 * and writes of the Java class name go through ClientProfileUtil against the generation model from
 * getGenerationModel. Each child gets this object as its parent, so the children reach the same
 * model through it.
 */
package oracle.eclipse.tools.rest.client.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.ProfileChildObject;

/**
 * Profile object supporting client profile data, given a profile, a parent
 * object, and the REST API model object that it is representing
 */
public class PathClientProfileObject extends BaseClientProfileObject<Path> implements IPathClientProfileObject {
    
    private List<? extends PathClientProfileObject> childPathObjects;
    private List<? extends RequestClientProfileObject> requestProfileObjects;
    
    public PathClientProfileObject(IRESTProfile profile, PathClientProfileObject parent, Path baseObject) {
        super(profile, parent, baseObject);
    }
    
    @Override
    protected void doDispose() {
        // Children are disposed before this object's own disposal runs in the superclass.
        doReset();
        super.doDispose();
    }

    /**
     * Disposes the cached wrappers and clears both fields, so the next getter call builds fresh
     * wrappers from the current Path.
     */
    protected void doReset() {
        disposeCollection(this.childPathObjects);
        disposeCollection(this.requestProfileObjects);
        this.childPathObjects = null;
        this.requestProfileObjects = null;
    }
    
    @Override
    public String getJavaClassName() {
        // Returns this Path's entry in the model's path overrides map, or null if none is set. A
        // root path checks its root-level keys first, but javaName is not one of them, so it falls
        // through to the same map.
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_JAVA_NAME);
    }
    
    @Override
    public void setJavaClassName(String name) {
        // Puts the name into the generation model's path overrides map, keyed by this Path
        // instance.
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_JAVA_NAME, name);
    }

    private void disposeCollection(Collection<? extends BaseClientProfileObject<?>> col) {
        if ( col != null ) {
            
            col.stream().forEach( po -> po.dispose() );
            col = null;
            
        }
    }
    
    /**
     * Get the children of this model path profile object. For this class, the children
     * include a collection of child {@link PathClientProfileObject}s and {@link RequestClientProfileObject}s.
     */
    @Override
    public List<? extends ProfileChildObject> getChildren() {
        // The first getter call on an empty cache creates the wrappers. Child paths come before
        // requests in the combined list.
        List<ProfileChildObject> children = new ArrayList<ProfileChildObject>( getChildPathObjects().size() + getRequestProfileObjects().size() );
        children.addAll( getChildPathObjects());
        children.addAll( getRequestProfileObjects());
        return Collections.unmodifiableList(children);
    }
    
    @Override
    public List<? extends IPathClientProfileObject> getChildPathObjects() {
        if ( this.childPathObjects == null ) {
            this.childPathObjects = createChildPathObjects();
        }
        
        return this.childPathObjects;
    }
    
    private List<? extends PathClientProfileObject> createChildPathObjects() {
        List<Path> paths = getBaseObject().getPaths();
        
        // A Path with no children caches the empty list, which is non-null, so it is not rebuilt
        // on each call.
        if ( paths.isEmpty() ) {
            return Collections.emptyList();
        }
        
        List<PathClientProfileObject> childPathObjects = new ArrayList<PathClientProfileObject>( paths.size());
        // Passing this as the parent lets each child resolve its generation model through this
        // object.
        paths.stream().forEach( p -> childPathObjects.add( new PathClientProfileObject(this.getProfile(), this, p)));
        
        return Collections.unmodifiableList( childPathObjects );
    }
    
    @Override
    public List<? extends RequestClientProfileObject> getRequestProfileObjects() {
        if ( this.requestProfileObjects == null ) {
            this.requestProfileObjects = createRequestProfileObjects();
        }
        
        return this.requestProfileObjects;
    }
    
    private List<? extends RequestClientProfileObject> createRequestProfileObjects() {
        List<Request> requests = getBaseObject().getRequests(); 
        
        if ( requests.isEmpty() ) {
            return Collections.emptyList();
        }
        
        List<RequestClientProfileObject> childRequestObjects = new ArrayList<RequestClientProfileObject>( requests.size());
        // Request wrappers also take this path as their parent, which getGenerationModel needs in
        // order to reach the model.
        requests.stream().forEach( r -> childRequestObjects.add( new RequestClientProfileObject(this.getProfile(), this, r)));
        
        return Collections.unmodifiableList( childRequestObjects );
        
    }
}
