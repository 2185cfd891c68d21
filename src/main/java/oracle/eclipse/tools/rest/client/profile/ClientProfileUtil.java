package oracle.eclipse.tools.rest.client.profile;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.profile.IRESTProfile;

/**
 * Utility class for managing field default values and default field values.
 */
public class ClientProfileUtil {
    
    // source URI of the profile annotation
    static final String GENERATOR_ANNOTATION_SOURCE = "oepe://java8/generator/restapi/1.0";
    
    // properties of the custom profile annotation 
    static final String GENERATOR_ANNOTATION_CONNECTION_NAME = "connectionName";
    /**
     * connectionName through generateServiceClass, plus parameterDefaultType, are handled for root
     * paths only. Other keys fall through to the path-level lookup.
     */
    static final String GENERATOR_ANNOTATION_SRC_FOLDER = "srcFolder";
    static final String GENERATOR_ANNOTATION_PACKAGE_PREFIX = "packagePrefix";
    static final String GENERATOR_ANNOTATION_SERVICE_CLASS = "serviceClass";
    static final String GENERATOR_ANNOTATION_USE_RESPONSE_OBJECT = "useResponseObject";
    static final String GENERATOR_ANNOTATION_PRINT_MOD_TIME = "printModTime";
    static final String GENERATOR_ANNOTATION_GENERATE_SERVICE_CLASS = "generateServiceClass";
    /**
     * This key is read for both paths and requests, from the generation model's path override map.
     */
    static final String GENERATOR_ANNOTATION_JAVA_NAME = "javaName";
    /**
     * This key and the next one apply to requests only, and both come from the service request
     * map.
     */
    static final String GENERATOR_ANNOTATION_INCLUDE_ON_SERVICE_CLASS = "includeOnServiceClass";
    static final String GENERATOR_ANNOTATION_SERVICE_CLASS_METHOD_NAME = "serviceClassMethodName";
    static final String GENERATOR_ANNOTATION_PARAMETER_DEFAULT_TYPE = "parameterDefaultType";
    
    /**
     * The class holds static helpers only and is never instantiated.
     */
    private ClientProfileUtil() {
        
    }
    
    /**
     * Create the profile object subclass for the specified REST API model object
     * @param profile the profile that the profile object belongs to 
     * @param parent the parent profile object
     * @param baseObject the REST API model object
     * @return the new profile object
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseObject> BaseClientProfileObject<T> getProfileObject(IRESTProfile profile, PathClientProfileObject parent, T baseObject) {
        // Paths directly under the API Root are not wrapped anew. The existing root path object
        // from the profile model is returned, or null if none matches. Nested paths get a new
        // object on every call.
        if ( baseObject instanceof Path && profile instanceof ClientProfileObject ) {
            return baseObject.eContainer() instanceof Root ?
                (BaseClientProfileObject<T>)((ClientProfileObject.ProfileModelRoot)((ClientProfileObject)profile).getProfileModel()).getRootPathProfileObject((Path)baseObject) :
                (BaseClientProfileObject<T>)new PathClientProfileObject(profile, parent, (Path)baseObject);
        } else if ( baseObject instanceof Request ) {
            // A new request wrapper is created on every call, so two calls never return the same
            // instance.
            return (BaseClientProfileObject<T>)new RequestClientProfileObject(profile, parent, (Request)baseObject);
        }
        
        // Any other model type, or a Path under a profile that is not a ClientProfileObject, ends
        // here.
        return null; // cannot handle baseObject
    }
    
    /**
     * Get the boolean value of a profile object given its generation model and the property value requested.
     * If the value is <code>null</code> then this may be the result of:
     * <ul>
     * <li>a call to get the value of a valid boolean annotation entry, even through the value has not been explicitly set</li>
     * <li>a call to get the value of an entry that is not supported by the profile and as such therefore is not supported</li>
     * </ul>
     * 
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest, e.g. printModTime
     * @return the value of the {@code key} property of this {@code profileObject}; or returns 
     * {@code false} if a correct value is not found.
     */
    public static boolean getBooleanValue(BaseClientProfileObject<?> profileObject, StandaloneGenerationModel generationModel, String key ) {
        Object value = getValue(profileObject, generationModel, key);
        
        // Strings are parsed case-insensitively, so "TRUE" gives true and "yes" gives false. Null
        // and all other types give false.
        if (value instanceof String) {
          return Boolean.valueOf((String)value);
        } else if (value instanceof Boolean) {
            return ((Boolean)value).booleanValue();
        }
        
        return false;
    }
    
    /**
     * Get the string value of a profile object given its generation model and the property value requested.
     * If the value is <code>null</code> then this may be the result of:
     * <ul>
     * <li>a call to get the value of a valid string annotation entry, even through the value has not been explicitly set</li>
     * <li>a call to get the value of an entry that is not supported by the profile and as such therefore is not supported</li>
     * </ul>
     * 
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest, e.g. printModTime
     * @return the value of the {@code key} property of this {@code profileObject} or
     * <code>null</code> if a correct value is not found.
     */
    public static String getStringValue(BaseClientProfileObject<?> profileObject, StandaloneGenerationModel generationModel, String key ) {
        Object value = getValue(profileObject, generationModel, key);
        // Non-string values, Boolean flags included, yield null rather than their text.
        if (value instanceof String) {
            return (String)value;
        }
        return null;
    }

    /**
     * Get the object value of a GenerationModel that is based on a profile object and the property value requested.
     * If the value is <code>null</code> then this may be the result of:
     * <ul>
     * <li>a call to get the value of a valid boolean annotation entry, even through the value has not been explicitly set</li>
     * <li>a call to get the value of an entry that is not supported by the profile and as such therefore is not supported</li>
     * </ul>
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest, e.g. printModTime
     * @return the value of the {@code key} property of this {@code profileObject} or
     * <code>null</code> if a correct value is not found.
     */
    private static Object getValue(BaseClientProfileObject<?> profileObject, StandaloneGenerationModel generationModel, String key ) {
        // These asserts run only with -ea. Without it, null arguments surface later as
        // NullPointerException.
        assert(profileObject != null);
        assert(key != null);
        assert(generationModel != null);
        
        // The order matters. RootPathClientProfileObject is checked before PathClientProfileObject
        // because a root path is also a path, and it would otherwise never reach the root-only
        // keys.
        return (profileObject instanceof RootPathClientProfileObject) ?
                getRootPathValueOrDefault((RootPathClientProfileObject) profileObject, generationModel, key) :
                (profileObject instanceof  PathClientProfileObject) ?
                    getPathValueOrDefault((PathClientProfileObject)profileObject, generationModel, key) :
                    (profileObject instanceof RequestClientProfileObject) ?
                        getRequestValueOrDefault((RequestClientProfileObject)profileObject, generationModel, key) :
                        null;
    }
    
    /**
     * Get the value of entries of root path profile objects, which includes entries of root profile objects.
     * 
     * @param root the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest
     * @return The object value of the entry.
     */
    private static Object getRootPathValueOrDefault(RootPathClientProfileObject root, StandaloneGenerationModel generationModel, String key) {
        Object value  = null;
        // Switching on a null key throws NullPointerException. An unrecognised key leaves value
        // null and goes to the path lookup.
        switch (key) {
            case GENERATOR_ANNOTATION_CONNECTION_NAME : value = generationModel.getConnectionName(); break;
            case GENERATOR_ANNOTATION_SRC_FOLDER : value = generationModel.getSrcFolder(); break;
            case GENERATOR_ANNOTATION_PACKAGE_PREFIX : value = generationModel.getPackageName(); break;
            case GENERATOR_ANNOTATION_SERVICE_CLASS : value = generationModel.getServiceClassName(); break;
            case GENERATOR_ANNOTATION_USE_RESPONSE_OBJECT : value = generationModel.isUseResponseObject(); break;
            case GENERATOR_ANNOTATION_PRINT_MOD_TIME : value = generationModel.isPrintTimestamp(); break;
            case GENERATOR_ANNOTATION_GENERATE_SERVICE_CLASS : value = generationModel.isGenerateService(); break;
            case GENERATOR_ANNOTATION_PARAMETER_DEFAULT_TYPE : value = generationModel.getParameterDefaultType(); break;
        }
        
        // also checks the path entries for this annotation entry
        return (value != null) ? value : getPathValueOrDefault(root, generationModel, key);
    }

    /**
     * Get the value of entries of path profile objects. 
     *  
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest
     * @return The object value of the entry.
     */
    private static Object getPathValueOrDefault(PathClientProfileObject profileObject, StandaloneGenerationModel generationModel, String key) {
        switch (key) {
            // The override map is keyed by the Path model object. A path with no entry yields
            // null.
            case GENERATOR_ANNOTATION_JAVA_NAME : return generationModel.getPathOverrides().get(profileObject.getBaseObject()); 
        }
        return null;
    }

    /**
     * Get the value of entries of request profile objects. 
     *  
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the annotation entry requested
     * @return The object value of the entry.
     */
    private static Object getRequestValueOrDefault(RequestClientProfileObject profileObject, StandaloneGenerationModel generationModel, String key) {
        switch (key) {
            case GENERATOR_ANNOTATION_JAVA_NAME : {
                return generationModel.getPathOverrides().get(profileObject.getBaseObject()); 
            }
            case GENERATOR_ANNOTATION_INCLUDE_ON_SERVICE_CLASS : {
                // Inclusion is derived, with no flag of its own: a request is included exactly
                // when the map holds a method name for it. For example, an entry request ->
                // "getItems" gives true here and "getItems" for the method name key.
                return (generationModel.getServiceRequestMap().get(profileObject.getBaseObject()) != null);
            }
            case GENERATOR_ANNOTATION_SERVICE_CLASS_METHOD_NAME : {
                return generationModel.getServiceRequestMap().get(profileObject.getBaseObject());
            }
        }
        return null;
    }

    
    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    // METHOD THAT PROVIDES AN  API TO SET ANNOTATION ENTRIES 

    /**
     * Set the value of a boolean profile property, e.g. {@code generateServiceClass}, for
     * a profile object given its generation model.
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest
     * @param value the value to be set 
     */
    public static void setValue(BaseClientProfileObject<?> profileObject, StandaloneGenerationModel generationModel, String key, boolean value) {
        setValue(profileObject, generationModel, key, String.valueOf(value));
    }

    /**
     * Set the string value of a profile property, i.e. a {@code GenerationModel} property, for
     * a profile object given its generation model.
     * @param profileObject the profile object of interest
     * @param generationModel the generation model of interest
     * @param key the profile property of interest
     * @param value the value to be set 
     */
    public static void setValue(BaseClientProfileObject<?> profileObject, StandaloneGenerationModel generationModel, String key, String value) {
        assert(profileObject != null);
        assert(key != null);
        assert(generationModel != null);
        
        // This uses the same order as getValue, root paths first, since a root path is also a
        // path.
        if (profileObject instanceof RootPathClientProfileObject) {
            setRootPathValueOrDefault((RootPathClientProfileObject) profileObject, generationModel, key, value);
        } else if (profileObject instanceof PathClientProfileObject) {
            setPathValueOrDefault((PathClientProfileObject)profileObject, generationModel, key, value);
        } else if (profileObject instanceof RequestClientProfileObject) {
            setRequestValueOrDefault((RequestClientProfileObject)profileObject, generationModel, key, value);
        } 
    }
    
    /**
     * Boolean keys go through Boolean.parseBoolean, so any value other than "true" in any case,
     * null included, sets false.
     */
    private static void setRootPathValueOrDefault(RootPathClientProfileObject root, StandaloneGenerationModel generationModel, String key, String value) {
        switch (key) {
            case GENERATOR_ANNOTATION_CONNECTION_NAME : generationModel.setConnectionName(value); return;
            case GENERATOR_ANNOTATION_SRC_FOLDER      : generationModel.setSrcFolder(value); return;
            case GENERATOR_ANNOTATION_PACKAGE_PREFIX : generationModel.setPackageName(value); return;
            case GENERATOR_ANNOTATION_SERVICE_CLASS : generationModel.setServiceClassName(value); return;
            case GENERATOR_ANNOTATION_USE_RESPONSE_OBJECT : generationModel.setUseResponseObject(Boolean.parseBoolean(value)); return;
            case GENERATOR_ANNOTATION_PRINT_MOD_TIME : generationModel.setPrintTimestamp(Boolean.parseBoolean(value)); return;
            case GENERATOR_ANNOTATION_GENERATE_SERVICE_CLASS : generationModel.setGenerateService(Boolean.parseBoolean(value)); return;
            case GENERATOR_ANNOTATION_PARAMETER_DEFAULT_TYPE : generationModel.setParameterDefaultType(value); return;
        }
        
        // Keys this method does not handle are passed on to the path-level setter.
        setPathValueOrDefault(root, generationModel, key, value);
    }

    private static Object setPathValueOrDefault(PathClientProfileObject profileObject, StandaloneGenerationModel generationModel, String key, String value) {
        switch (key) {
            case GENERATOR_ANNOTATION_JAVA_NAME : {
                return generationModel.getPathOverrides().put(profileObject.getBaseObject(), value); 
            }
        }

        return null;
    }

    private static Object setRequestValueOrDefault(RequestClientProfileObject profileObject, StandaloneGenerationModel generationModel, String key, String value) {
        switch (key) {
            case GENERATOR_ANNOTATION_JAVA_NAME : {
                return generationModel.getPathOverrides().get(profileObject.getBaseObject()); 
            }
            case GENERATOR_ANNOTATION_INCLUDE_ON_SERVICE_CLASS : {
                // A request is included while it has a method name, so only false changes the map.
                if (!Boolean.parseBoolean(value))
                    generationModel.getServiceRequestMap().remove(profileObject.getBaseObject());
                return (generationModel.getServiceRequestMap().get(profileObject.getBaseObject()) != null);
            }
            case GENERATOR_ANNOTATION_SERVICE_CLASS_METHOD_NAME : {
                return generationModel.getServiceRequestMap().put(profileObject.getBaseObject(), value);
            }
        }
        return null;
    }
    
}
