/*
 * Builds the in-memory code model that drives REST client code generation from a REST API path
 * tree and its complex types. Parameters holds the generation settings; the constructor clones
 * them, and process creates a fresh CodeModel from that copy. process then applies directives in a
 * fixed order: object types, their attributes and unique indexes, the object-type factory, the
 * path-object factory, the client-context factory, the root path model, and finally services found
 * by walking the wrapper tree of each path model. getCodeModel returns the result and is null
 * until process has run.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import oepe.rest.client.eclipse.generator.ObjectTypeFactoryGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;
import oepe.rest.client.eclipse.generator.PathObjectFactoryGenModel;
import oepe.rest.client.eclipse.generator.ServiceGenModel;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.UniqueIndex;

public class Api2Java {
    /**
     * Value used for Parameters.source when the no-argument constructor is used.
     */
    public static final String DEFAULT_GENERATOR_ANNOTATION_SOURCE = "oepe://java8/generator/restapi/1.0";

    /**
     * Private copy taken in the constructor, so later setter calls on the caller's Parameters do
     * not affect a run.
     */
    private Parameters parameters;

    /**
     * Replaced on every call to process, and null before the first call.
     */
    private CodeModel codeModel;

    /**
     * Mutable settings holder whose fluent setters each return this, so calls can be chained.
     */
    public static class Parameters implements Cloneable {

        private String source;

        private String connectionName;
        /**
         * Defaults to 1 when never set.
         */
        private int retryLimit = 1;
        private String srcFolder;
        private String pkg;
        private String serviceClassName;
        private boolean useResponseObject;

        private boolean generateService;

        private boolean enableMcsAdapter;
        private String parameterDefaultType;
        private String modTime;
        private boolean printModTime;
        private String filePath;

        /**
         * Both override maps are IdentityHashMaps created lazily by their getters, so lookups
         * match only the very same Path or Request instances from the API model, not equal ones.
         */
        private Map<Path, String> pathURINameOverrides;

        private Map<Request, String> requestNameOverrides;
        
        /**
         * Starts as a listener bound to this instance; a clone keeps the same listener object,
         * which still refers to the original Parameters.
         */
        private MessageListener messageListener = new LoggingMessageListener(this);

        public Parameters() {
            this(Api2Java.DEFAULT_GENERATOR_ANNOTATION_SOURCE);
        }

        public Parameters(String source) {
            this.source = source;
        }

        /**
         * super.clone copies fields shallowly, and only the path URI override map is rebuilt as a
         * new identity map, so adding path overrides to the clone does not touch the original.
         * Calling getPathURINameOverrides here also creates the original's map if it was still
         * null. The catch branch cannot run because the class implements Cloneable; it logs and
         * returns null.
         */
        @Override
        public Parameters clone() {
            try {
                Parameters parameters = (Parameters)super.clone();
                parameters.pathURINameOverrides = new IdentityHashMap<Path, String>(getPathURINameOverrides());
                return parameters;
            } catch(CloneNotSupportedException ex) {
                Logger.getLogger(Api2Java.class.getName()).
                    log(Level.SEVERE, null, ex);
                return null;
            }
        }

        public final String getSource() {
            return source;
        }

        public Parameters setConnectionName(String connectionName) {
            this.connectionName = connectionName;
            return this;
        }

        public Parameters setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
            return this;
        }

        public Parameters setPkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public Parameters setModTime(String modTime) {
            this.modTime = modTime;
            return this;
        }

        public Parameters setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Parameters setSrcFolder(String srcFolder) {
            this.srcFolder = srcFolder;
            return this;
        }

        public Parameters setServiceClassName(String serviceClassName) {
            this.serviceClassName = serviceClassName;
            return this;
        }

        public Parameters setUseResponseObject(boolean useResponseObject) {
            this.useResponseObject = useResponseObject;
            return this;
        }

        public Parameters setGenerateService(boolean generateService) {
            this.generateService = generateService;
            return this;
        }

        public Parameters setEnableMcsAdapter(boolean enableMcsAdapter) {
            this.enableMcsAdapter = enableMcsAdapter;
            return this;
        }

        public Parameters setParameterDefaultType(String parameterDefaultType) {
            this.parameterDefaultType = parameterDefaultType;
            return this;
        }
        
        public Parameters setMessageListener(MessageListener ml) {
            this.messageListener = ml;
            return this;
        }

        public String getConnectionName() {
            return connectionName;
        }

        public int getRetryLimit() {
            return retryLimit;
        }

        public String getPkg() {
            return pkg;
        }

        public String getModTime() {
            return modTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getSrcFolder() {
            return srcFolder;
        }

        public String getServiceClassName() {
            return serviceClassName;
        }

        public boolean isUseResponseObject() {
            return useResponseObject;
        }

        public boolean isGenerateService() {
            return generateService;
        }

        public boolean isEnableMcsAdapter() {
            return enableMcsAdapter;
        }

        public String getParameterDefaultType() {
            return parameterDefaultType;
        }

        public Map<Path, String> getPathURINameOverrides() {
            if(pathURINameOverrides == null) {
                pathURINameOverrides =
                        new IdentityHashMap<Path, String>();
            }
            return pathURINameOverrides;
        }


        public Map<Request, String> getRequestNameOverrides() {
            if(requestNameOverrides == null) {
                requestNameOverrides =
                        new IdentityHashMap<Request, String>();
            }
            return requestNameOverrides;
        }
        
        public Parameters setPrintModTime(boolean printModTime) {
            this.printModTime = printModTime;
            return this;
        }

        public boolean isPrintModTime() {
            return printModTime;
        }
        
        public MessageListener getMessageListener() {
            return messageListener;
        }
    }

    /**
     * Clones the given parameters; a null argument throws NullPointerException here.
     */
    public Api2Java(Parameters parameters) {
        this.parameters = parameters.clone();
    }

    /**
     * Each call starts from a new CodeModel, discarding any earlier result.
     */
    public void process(Path rootPath, ComplexType... complexTypes) throws Exception {
        codeModel = new CodeModel(parameters);

        // create object models
        ObjectTypeDirective objectTypeDirective = new ObjectTypeDirective(codeModel, parameters.getMessageListener());
        // Every complex type is registered before any attributes are built, because
        // AttributeDirective resolves attribute types through codeModel.findObjectType. The two
        // passes let an attribute refer to a type listed later in complexTypes.
        for(ComplexType complexType: complexTypes) {
            codeModel.addObjectTypes(complexType,
                                     objectTypeDirective.apply(complexType, null));
        }

        // populate attributes
        for(ComplexType complexType: complexTypes) {
            ObjectTypeGenModel model = codeModel.findObjectType(complexType);
            for(Attribute attr: complexType.getAttributes()) {
                AttributeDirective attrDirective = new AttributeDirective(codeModel, parameters.getMessageListener());
                model.getAttributes().add(attrDirective.apply(attr, model));
            }
            // Each unique index is stored as the ordered list of its attribute names; for example,
            // an index over id and code becomes [id, code].
            for(UniqueIndex uniqueIndex: complexType.getUniqueIndexes()) {
                List<String> names =
                    uniqueIndex.getAttributes().
                        stream().
                        map((Attribute a) -> a.getName()).
                        collect(Collectors.toList());
                model.getUniqueIndexes().add(names);
            }
        }

        // create ObjectTypeFactoryGenModel
        ObjectTypeFactoryDirective objTypeFactory =
            new ObjectTypeFactoryDirective(codeModel, parameters.getMessageListener());
        // The factory model is built from the keys of the registered object types, and
        // objectFactoryModel is the instance handed to the client-context factory below.
        ObjectTypeFactoryGenModel objectFactoryModel =
            objTypeFactory.apply(codeModel.getObjectTypes().keySet(),
                                 null);
        codeModel.setObjTypeFactory(
            objTypeFactory.apply(codeModel.getObjectTypes().keySet(),
                                 null));

        //create root PathObjectFactoryGenModel
        PathObjectFactoryDirective pathFactoryDirective =
            new PathObjectFactoryDirective(codeModel, parameters.getMessageListener());
        // Kept in a local so the root path's creatable type can be added to it once the root
        // PathModel exists.
        PathObjectFactoryGenModel pathObjectFactory =
            pathFactoryDirective.apply(rootPath, null);
        codeModel.setPathObjFactory(pathObjectFactory);

        ClientContextFactoryDirective contextFactory =
            new ClientContextFactoryDirective(codeModel, parameters.getMessageListener());
        codeModel.setClientCtxFactory(contextFactory.apply(rootPath,
                                                           objectFactoryModel));


        //create root PathModel
        CodeModel.PathModel rootPathModel = codeModel.createPathModel();
        // PathDirective builds the root wrapper tree from rootPath, and that tree becomes the
        // starting point for service traversal.
        PathDirective rootPathDirective = new PathDirective(rootPathModel, parameters.getMessageListener());
        PathWrapper rootPathWrapper = rootPathDirective.apply(rootPath, null);
        rootPathModel.setRootPathWrapper(rootPathWrapper);
        rootPathModel.
            setPathFactoryCreatableType(rootPathWrapper.getTarget().getTypeName(),
                                        rootPathWrapper.getTarget().getFullPackage());
        pathObjectFactory.getCreatableTypes().add(rootPathModel.getPathFactoryCreatableType());

        // create rest services for root PathModel
        String pkgOverride = codeModel.getPathOverrides().get(rootPath);
        String pathName = pkgOverride == null?
                            rootPathWrapper.getTarget().getName():
                            pkgOverride;
        pathName = GeneratorUtil.makePkgName(pathName);
        String serviceRootPkg = codeModel.getBaseServicePkg()+"."+pathName;
        rootPathModel.setServiceUtilFullPkgName(serviceRootPkg);
        // Walks the wrapper tree of every path model the code model holds, not only the root one
        // created above.
        for(CodeModel.PathModel pathModel: codeModel.getPathModelList()) {
            PathWrapper pathWrapper = pathModel.getRootPathWrapper();
            traversePathWrapper(pathModel, pathWrapper);
        }
    }

    /**
     * Depth-first walk that adds one service for each wrapper whose target path has at least one
     * request. A service model is built for every wrapper, and children are visited whether or not
     * their parent got a service. For /orders with no requests and /orders/{id} with a GET, only
     * the child's service is added.
     */
    @SuppressWarnings(value={"unchecked", "rawtypes"})
    void traversePathWrapper(CodeModel.PathModel pathModel, PathWrapper pathWrapper) throws InvalidAPIException {

        // create service and add to path
        ServiceDirective serviceDirective =
            new ServiceDirective(pathModel, parameters.getMessageListener());
        ServiceGenModel serviceModel = serviceDirective.apply(null, pathWrapper);
        if (pathWrapper.getTarget().getRequests().size() > 0)
            pathModel.addService(serviceModel);
        for (PathWrapper child : pathWrapper.getChildren())
            traversePathWrapper(pathModel, child);
    }
    
    /**
     * Returns null until process has been called.
     */
    public CodeModel getCodeModel() {
        return codeModel;
    }
}
