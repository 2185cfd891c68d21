package oracle.eclipse.tools.rest.client.profile;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.profile.AbstractProfileObject;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.IStandaloneProfileManager;
import oracle.eclipse.tools.rest.profile.ProfileChildObject;
import oracle.eclipse.tools.rest.profile.ProfileObject;
import oracle.eclipse.tools.rest.profile.ProfileRegistryItem;
import oracle.eclipse.tools.rest.profile.ProfileRoot;
import oracle.eclipse.tools.type.Domain;

/**
 * Implementation of the model for a client profile.
 */
final class ClientProfileObject extends AbstractProfileObject {
    
    /**
     * The root of the profile's model hierarchy. This wrapper object is used to
     * contain all of the resource "roots" of the REST API model hierarchy. It is 
     * created when it is accessed, and disposed when the profile is disposed.
     */
    class ProfileModelRoot implements ProfileRoot {
        
        /**
         * List of the resource roots being wrapped by this profile root object. If 
         * you want to perform default initialization of the model objects, then do 
         * it in {@link #initModel(IRESTProfile)}
         */
        private List<RootPathClientProfileObject> roots = null;
        
        /**
         * Map between path roots and generation models.
         */
        private Map<Path, ? extends StandaloneGenerationModel> models;
        
        /**
         * Constructor
         */
        public ProfileModelRoot() {
        }
        
        /**
         * Dispose this wrapper object and its children. 
         */
        public void dispose() {
            // The null check makes repeated dispose calls harmless. The map is cleared and dropped
            // so disposed models cannot be reached from here.
            if ( models != null ) {
                
                models.values().stream().forEach(m -> m.dispose() );
                models.clear();
                models = null;
            }
        }
        
        /**
         * Get the root path profile object for the root of the resource model hierarchy
         * @param root the root path
         * @return the matching root path profile object or <code>null</code> if there is none
         */
        public RootPathClientProfileObject getRootPathProfileObject(Path root) {
            // The match uses identity, not equals, so only the exact Path instance from the root's
            // path list finds its object. getRoots builds the roots on first use.
            return (RootPathClientProfileObject)getRoots().stream().filter( r -> r.getBaseObject() == root ).findFirst().orElse(null);
        }
        
        /**
         * Perform the initialization of the data model. Create one {@link RootPathClientProfileObject}
         * for each path root of the REST API model.
         * @param profile the profile that this client profile belong to
         */
        private void initModel(IRESTProfile profile) {
            // Each top-level path gets its own generation model, bound to this profile's source.
            // Settings such as the package name are therefore kept separately for each root path.
            this.roots = new ArrayList<RootPathClientProfileObject>();
            Map<Path, StandaloneGenerationModel> models = new IdentityHashMap<Path, StandaloneGenerationModel>();
            this.models = models;

            // Only the paths directly under the API root are wrapped here. PathClientProfileObject
            // wraps nested paths lazily.
            profile.getRoot().getPaths().stream().forEach( path -> {
                StandaloneGenerationModel generationModel = new StandaloneGenerationModel(ClientProfileObject.this.getSource());
                generationModel.setBasePath(path);
                models.put(path, generationModel);
                roots.add(new RootPathClientProfileObject(profile, path, generationModel));
            });
        }

        @Override
        public List<? extends ProfileObject> getRoots() {
            // The list is built on first access, so the REST model is walked only when the tree is
            // actually needed.
            if ( roots == null ) {
                initModel(ClientProfileObject.this);
            }
            return roots;
        }

        @Override
        public BaseObject getBaseObject() {
            // The profile root stands for the API Root of the enclosing profile, the same object
            // the profile was created with.
            return ClientProfileObject.this.getRoot();
        }

        @Override
        public Annotation getProfileAnotation() {
            return null;
        }

        @Override
        public ProfileObject getParent() {
            // A null parent marks this as the top of the profile tree.
            return null;
        }

        @Override
        public List<? extends ProfileChildObject> getChildren() {
            return getRoots();
        }
    }
    
    /**
     * Wrapper for the actual resource model hierarchy of the REST API model.
     */
    private ProfileModelRoot modelRoot;
    
    /**
     * Constructor
     * @param manager the profile manager
     * @param sourceURI the source URI of the profile
     * @param domain the domain
     * @param root the REST API model root
     * @param profile the profile
     */
    ClientProfileObject(IStandaloneProfileManager manager, String sourceURI, Domain domain, Root root, Profile profile) {
        super(manager, sourceURI, domain, root, profile);
    }

    /**
     * Constructor
     * @param manager the profile manager
     * @param sourceURI the source URI of the profile
     * @param domain the domain
     * @param root the REST API model root
     * @param profileRegistry the profile registry item
     */
    ClientProfileObject(IStandaloneProfileManager manager, String sourceURI, Domain domain, Root root, ProfileRegistryItem profileRegistry) {
        super(manager, sourceURI, domain, root, profileRegistry);
    }

    /**
     * Get the profile's model root, creating it on first access. The REST API model's
     * resource model hierarchy is modeled using profile model objects.
     */
    @Override
    protected ProfileModelRoot getProfileModelRoot() {
        // The model root is created once and reused until doDispose, so repeated lookups share one
        // set of root path objects.
        if ( modelRoot == null ) {
            modelRoot = new ProfileModelRoot();
        }
        
        return modelRoot;
    }

    @Override
    protected void doDispose() {
        // The model root is disposed before the reference is dropped. A later getProfileModelRoot
        // call builds a fresh one.
        if ( modelRoot != null ) {
            modelRoot.dispose();
            modelRoot = null;
        }
    }

}
