package oracle.eclipse.tools.rest.client.profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.client.directives.Api2Java;
import oracle.eclipse.tools.rest.client.directives.GeneratorUtil;
import oracle.eclipse.tools.type.ComplexType;

/**
 * This class is used to communicate data to the actual
 * generator.
 */
public class StandaloneGenerationModel
{
    /**
     * These defaults are applied in the constructor and again in loadParamData before stored
     * values are loaded.
     */
    public static final String DEFAULT_PKG = "mobile.model";
    public static final String DEFAULT_SERVICE_CLASS_NAME = "RESTService";
    /** This string is prefix of all our generator parameter annotations */
    public static final String GENERATOR_ANNOTATION_SOURCE = "oepe://java8/generator/restapi/1.0";

    private String projectName;
    private String selectedResource;
    private String designTimeId;
    private String srcFolder;
    private String packageName;
    private String servicePackageName;
    private String className;
    private Root root;
    private Path basePath;
    private List<ComplexType> complexTypes = new ArrayList<ComplexType>();
    private Map<Path, String> pathOverrides;
    private Map<Request, String> serviceRequestMap;
    private String connectionName;
    private String connectionUri;
    /**
     * The overwrite, response-object, service, modified-files and save-settings flags start true.
     * printTimestamp and enableMcsAdapter start false.
     */
    private boolean overwriteTypeClasses = true;
    private boolean overwriteServiceObjectClasses = true;
    private boolean useResponseObject = true;
    private boolean generateService = true;
    private boolean showModifiedFiles = true;
    private boolean saveSettings = true;
    private boolean printTimestamp;
    private boolean enableMcsAdapter = false;
    private String serviceClassName;
    private String parameterDefaultType;
    private String source;
    private Api2Java.Parameters parameters;

    public StandaloneGenerationModel()
    {
        this( GENERATOR_ANNOTATION_SOURCE );
    }

    /**
     * Only source, package name and service class name get values here. Every other string field
     * stays null until its setter runs.
     */
    public StandaloneGenerationModel( String source )
    {
        setSource( source );
        setPackageName( DEFAULT_PKG );
        setServiceClassName( DEFAULT_SERVICE_CLASS_NAME );
    }

    /**
     * Drops references but leaves names, flags and connection data as they were. After this,
     * getComplexTypes returns null, while the two override getters lazily create fresh empty maps.
     */
    public void dispose()
    {
        projectName = null;
        selectedResource = null;
        srcFolder = null;
        root = null;
        basePath = null;
        complexTypes = null;
        pathOverrides = null;
        serviceRequestMap = null;
        parameters = null;
    }

    public String getSelectedResource()
    {
        return this.selectedResource;
    }

    public void setSelectedResource( String selectedResource )
    {
        this.selectedResource = selectedResource;
    }

    public String getDesignTimeId()
    {
        return designTimeId;
    }

    public void setDesignTimeId( String designTimeId )
    {
        this.designTimeId = designTimeId;
    }

    public void setOverwriteServiceObjectClasses( boolean overwriteServiceObjectClasses )
    {
        this.overwriteServiceObjectClasses = overwriteServiceObjectClasses;
    }

    public boolean isOverwriteServiceObjectClasses()
    {
        return this.overwriteServiceObjectClasses;
    }

    public boolean isUseResponseObject()
    {
        return useResponseObject;
    }

    public void setUseResponseObject( boolean useResponseObject )
    {
        this.useResponseObject = useResponseObject;
    }

    public boolean isGenerateService()
    {
        return generateService;
    }

    public void setGenerateService( boolean generateService )
    {
        this.generateService = generateService;
    }

    public boolean isEnableMcsAdapter()
    {
        return enableMcsAdapter;
    }

    public void setEnableMcsAdapter( boolean enableMcsAdapter )
    {
        this.enableMcsAdapter = enableMcsAdapter;
    }

    /**
     * Returns the name of the project where the generated classes shall reside.
     * 
     * @return Name of the project where the generated classes shall
     *         reside.
     */
    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName( String projectName )
    {
        this.projectName = projectName;
    }

    /**
     * Returns the name of the source folder inside the project returned by
     * {@link #getProjectName()} where to put the generated classes.
     * 
     * @return Name of the source folder inside the project returned by
     *         {@link #getProjectName()} where to put the generated classes.
     */
    @SuppressWarnings("javadoc")
    public String getSrcFolder()
    {
        return srcFolder;
    }

    public void setSrcFolder( String srcFolder )
    {
        // A source folder belongs to a project, so set the project name before any non-null source
        // folder. This check runs only with assertions enabled.
        assert srcFolder == null || projectName != null;
        this.srcFolder = srcFolder;
    }

    /**
     * Sets the package to put the generated standalone types into.
     * 
     * @param packageName The package to put the generated standalone types into.
     */
    @SuppressWarnings("javadoc")
    public void setPackageName( String packageName )
    {
        this.packageName = packageName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    /**
     * Sets the name of the standalone class.
     * 
     * @param className Name of the standalone class.
     */
    @SuppressWarnings("javadoc")
    public void setClassName( String className )
    {
        this.className = className;
    }

    public String getClassName()
    {
        return className;
    }

    /**
     * Sets the list of complex types to be included in the model.
     * 
     * @param complexTypes
     */
    public void setComplexTypes( ComplexType... complexTypes )
    {
        // Arrays.asList gives a fixed-size list backed by the argument array, so add or remove on
        // getComplexTypes() then throws UnsupportedOperationException.
        this.complexTypes = Arrays.asList( complexTypes );
    }

    /**
     * Sets the list of complex types to be included in the model.
     * 
     * @param complexTypes
     */
    public void setComplexTypes( List<ComplexType> complexTypes )
    {
        // Stores the caller's list itself, and null is accepted.
        this.complexTypes = complexTypes;
    }

    /**
     * Returns the list of complex types to be included in the model.
     * 
     * @return list of complex types to be included in the model.
     */
    public List<ComplexType> getComplexTypes()
    {
        return complexTypes;
    }

    /**
     * Returns the Root object the service will be generated
     * from.
     * 
     * @return Root object the service will be generated from.
     */
    public Root getRoot()
    {
        return root;
    }

    public void setRoot( Root root )
    {
        this.root = root;
    }

    /**
     * Returns the base path whose stored generator parameters are loaded.
     * 
     * @return the base path
     */
    public Path getBasePath()
    {
        return basePath;
    }

    public void setBasePath( Path basePath )
    {
        // A reload happens only for a non-null path that is a different instance (identity
        // comparison). Passing the same instance again keeps unsaved edits, and null never clears
        // the base path. A reload replaces connection name, package, flags and overrides with
        // stored values or defaults.
        if (basePath != null && this.basePath != basePath)
        {
            this.basePath = basePath;
            // Reloads with this model's own source, so it matches loadParametersData().
            this.loadParametersData( this.source );
        }
    }

    /**
     * Set name of the service package.
     * 
     * @param servicePackageName
     */
    public void setServicePackageName( String servicePackageName )
    {
        this.servicePackageName = servicePackageName;
    }

    /**
     * Get name of the service package.
     * 
     * @return servicePackageName name of the service package
     */
    public String getServicePackageName()
    {
        return servicePackageName;
    }

    /**
     * Sets name of the connection and stores the parameters data for the base path.
     * 
     * @param connectionName
     */
    public void setConnectionName( String connectionName )
    {
        this.connectionName = connectionName;
        if (this.parameters != null)
            this.parameters.setConnectionName( connectionName );
        // Every call also stores the current parameters object for the base path, including the
        // call made while loading. Before any load, parameters and basePath may both still be
        // null.
        GeneratorUtil.storeParametersData( this.parameters, this.basePath );
    }

    /**
     * Gets name of the connection to associate with.
     * 
     * @return connectionName
     */
    public String getConnectionName()
    {
        return connectionName;
    }

    public void setOverwriteDataObjectClasses( boolean overwriteJavaFiles )
    {
        overwriteTypeClasses = overwriteJavaFiles;
    }

    public boolean isOverwriteDataObjectClasses()
    {
        return overwriteTypeClasses;
    }

    /**
     * Sets connection URI.
     * 
     * @param connectionUri
     */
    public void setConnectionUri( String connectionUri )
    {
        this.connectionUri = connectionUri;
    }

    /**
     * Gets connection URI.
     * 
     * @return connectionUri
     */
    public String getConnectionUri()
    {
        return connectionUri;
    }

    /**
     * Get map of user defined overrides for REST service path. Will never be <code>null</code>.
     * 
     * @return map of user defined overrides for REST service path
     */
    public Map<Path, String> getPathOverrides()
    {
        // Keys are matched by reference, not equals(): an equal but distinct Path instance finds
        // no entry and gets a separate one.
        if (pathOverrides == null)
            pathOverrides = new IdentityHashMap<Path, String>();
        return pathOverrides;
    }

    /**
     * Get map of user defined overrides for REST service path and HTTP method. Will never be <code>null</code>.
     * 
     * @return map of user defined overrides for REST service path and HTTP method
     */
    public Map<Request, String> getServiceRequestMap()
    {
        if (serviceRequestMap == null)
            serviceRequestMap = new IdentityHashMap<Request, String>();
        return serviceRequestMap;
    }

    public boolean isShowModifiedFiles()
    {
        return showModifiedFiles;
    }

    public void setShowModifiedFiles( boolean selection )
    {
        showModifiedFiles = selection;
    }

    /**
     * Set generation parameter for printing time stamp comment.
     * 
     * @param printTimestamp
     */
    public void setPrintTimestamp( boolean printTimestamp )
    {
        this.printTimestamp = printTimestamp;
    }

    /**
     * Check if time stamp comment should be printed.
     * 
     * @return printTimestamp boolean
     */
    public boolean isPrintTimestamp()
    {
        return this.printTimestamp;
    }

    public void setShowSaveSettingsOnFinish( boolean selection )
    {
        saveSettings = selection;
    }

    public boolean isShowSaveSettingsOnFinish()
    {
        return saveSettings;
    }

    /**
     * Gets name of the service class to be generated
     * 
     * @return serviceClassName
     */
    public String getServiceClassName()
    {
        return serviceClassName;
    }

    /**
     * Sets name of the service class to be generated
     * 
     * @param serviceProxyName
     */
    public void setServiceClassName( String serviceProxyName )
    {
        this.serviceClassName = serviceProxyName;
    }

    /**
     * Helper that takes the data from this model and returns parameters for the
     * generator.
     * 
     * @return Parameters object built from this model's data.
     */
    public Api2Java.Parameters toParameters()
    {
        // A null source folder is sent as "", while other null values pass through unchanged. The
        // design-time id is sent as the modification time.
        Api2Java.Parameters parameters = new Api2Java.Parameters( this.getSource() ).setConnectionName( this.getConnectionName() )
                .setSrcFolder( this.getSrcFolder() != null ? this.getSrcFolder() : "" ).setPkg(
                        this.getPackageName() ).setModTime( this.getDesignTimeId() ).setFilePath(
                        this.getServiceFilePath() ).setUseResponseObject( this.isUseResponseObject() ).setGenerateService(
                        this.isGenerateService() ).setEnableMcsAdapter( this.isEnableMcsAdapter() ).setServiceClassName(
                        this.getServiceClassName() ).setParameterDefaultType( this.getParameterDefaultType() ).setPrintModTime(
                        this.isPrintTimestamp() );
        // The overrides are copied, so later edits to this model do not reach a Parameters object
        // already returned.
        parameters.getPathURINameOverrides().putAll( this.getPathOverrides() );
        parameters.getRequestNameOverrides().putAll( this.getServiceRequestMap() );
        return parameters;
    }

    private String getServiceFilePath()
    {
        // Example: a selected resource "api/service.json" gives "/api/service.json". With none
        // selected the path is "".
        if (this.getSelectedResource() != null)
        {
            return new StringBuilder( "/" ).append( this.getSelectedResource() ).toString();
        }
        return "";
    }

    /**
     * Reads parameters from model.
     */
    public void loadParametersData()
    {
        this.parameters = new Api2Java.Parameters( this.getSource() );
        loadParamData( this.parameters );
    }

    public void loadParametersData( String source )
    {
        // The given source is used only for the new Parameters; getSource() still returns the
        // source from construction.
        this.parameters = new Api2Java.Parameters( source );
        loadParamData( this.parameters );
    }

    private void loadParamData( Api2Java.Parameters parameters )
    {
        // Defaults are set first, and the stored data loaded next may replace them.
        parameters.setPkg( DEFAULT_PKG ).setGenerateService( true ).setUseResponseObject( true ).setEnableMcsAdapter(
                false ).setServiceClassName( DEFAULT_SERVICE_CLASS_NAME );
        GeneratorUtil.loadParametersData( parameters, this.getBasePath(), true );
        // This call also writes the freshly loaded parameters back for the base path through
        // setConnectionName.
        setConnectionName( parameters.getConnectionName() );
        setPackageName( parameters.getPkg() );
        setUseResponseObject( parameters.isUseResponseObject() );
        setGenerateService( parameters.isGenerateService() );
        setEnableMcsAdapter( parameters.isEnableMcsAdapter() );
        setServiceClassName( parameters.getServiceClassName() );
        // Goes through a guard so setSrcFolder's project-name precondition holds. Without a
        // project or a stored value, the current source folder is kept.
        setSrcFolderFromParameter( parameters.getSrcFolder() );
        setParameterDefaultType( parameters.getParameterDefaultType() );
        setPrintTimestamp( parameters.isPrintModTime() );
        // Clearing first makes a load replace the overrides instead of merging them with earlier
        // ones.
        getPathOverrides().clear();
        getPathOverrides().putAll( parameters.getPathURINameOverrides() );
        getServiceRequestMap().clear();
        getServiceRequestMap().putAll( parameters.getRequestNameOverrides() );
    }

    private void setSrcFolderFromParameter( String srcFolderName )
    {
        if (this.getProjectName() != null && srcFolderName != null)
        {
            this.setSrcFolder( srcFolderName );
        }
    }

    /**
     * Sets the type name to be used as default for parameters.
     * 
     * @param parameterDefaultType
     */
    public void setParameterDefaultType( String parameterDefaultType )
    {
        this.parameterDefaultType = parameterDefaultType;
    }

    /**
     * Gets the type name to be used as default for parameters.
     * 
     * @return parameterDefaultType
     */
    public String getParameterDefaultType()
    {
        return parameterDefaultType;
    }

    /**
     * Gets the source of the generator parameters.
     * 
     * @return source of the generator parameters
     */
    public final String getSource()
    {
        return source;
    }

    /**
     * Sets the source of the generator parameters.
     * 
     * @param source
     */
    private void setSource( String source )
    {
        this.source = source;
    }
}
