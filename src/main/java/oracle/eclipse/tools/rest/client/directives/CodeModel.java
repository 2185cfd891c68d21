/*
 * Collects the generator models for one REST API and turns them into generated Java source text,
 * keyed by fully qualified type name. Settings come from the Parameters object, which nested
 * PathModel instances reach by delegating back to their owning CodeModel. Callers register
 * data-type models with addObjectTypes, set the three factory models, and add path models through
 * createPathModel. All of this must happen before build, because build reads the package and type
 * name of every registered model. build then runs the template generators over the data types, the
 * factories and each path model, in that order.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oepe.rest.client.eclipse.generator.BaseGenModel;
import oepe.rest.client.eclipse.generator.ClientContextFactoryGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeFactoryGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;
import oepe.rest.client.eclipse.generator.PathObjectFactoryGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.ServiceClassGenModel;
import oepe.rest.client.eclipse.generator.ServiceGenModel;
import oepe.rest.client.eclipse.generator.ServiceUtilGenModel;
import oepe.rest.client.eclipse.generator.StringPair;
import oepe.rest.client.eclipse.generator.template.ClientContextFactoryGenerator;
import oepe.rest.client.eclipse.generator.template.ObjectTypeFactoryGenerator;
import oepe.rest.client.eclipse.generator.template.ObjectTypeGenerator;
import oepe.rest.client.eclipse.generator.template.PathObjectFactoryGenerator;
import oepe.rest.client.eclipse.generator.template.PathObjectGenerator;
import oepe.rest.client.eclipse.generator.template.ServiceClassGenerator;
import oepe.rest.client.eclipse.generator.template.ServiceUtilGenerator;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.TypeUtil;

public class CodeModel 
{   
	/**
	 * Appended to the base package, so for getPkg "com.acme" the REST API package is
	 * "com.acme.restapi".
	 */
	static final String PKG_PATH_SUFFIX = "restapi"; //$NON-NLS-1$
	static final String PKG_SERVICE_SUFFIX = "service"; //$NON-NLS-1$
	static final String PKG_DATA_SUFFIX = "datatype"; //$NON-NLS-1$
	static final String SERVICE_UTIL_TYPE_NAME = "ServiceUtil"; //$NON-NLS-1$
	static final String SERVICE_PROXY_TYPE_NAME = "ServiceProxy"; //$NON-NLS-1$

	/**
	 * Final and shared: every configuration getter here, and in each PathModel, reads through this
	 * object.
	 */
	final Api2Java.Parameters parameters;
	ObjectTypeFactoryGenModel objTypeFactory;
	PathObjectFactoryGenModel pathObjFactory;
	ClientContextFactoryGenModel clientCtxFactory;
	
	/**
	 * A HashMap keyed on ComplexType equality; findObjectType adds a name-based fallback on top of
	 * it.
	 */
	Map<ComplexType,ObjectTypeGenModel> objectTypes = new HashMap<>();
	List<PathModel> pathModelList = new ArrayList<>();
	/**
	 * Keyed by object identity, so two equal but distinct Type instances are converted and cached
	 * separately.
	 */
	private Map<Type,Type> typeToConvertedTypeMap = new IdentityHashMap<>();
    
	public CodeModel(Api2Java.Parameters parameters)
	{
		this.parameters = parameters;
	}

	public String getConnectionName() {
		return parameters.getConnectionName();
	}

	public String getModTime() {
		return parameters.getModTime();
	}

	public String getFilePath() {
		return parameters.getFilePath();
	}

	public String getPkg() {
		return parameters.getPkg();
	}

	public String getServiceClassName() {
		return parameters.getServiceClassName();
	}

	public boolean isUseResponseObject() {
		return parameters.isUseResponseObject();
	}

	public boolean isGenerateServiceClass() {
		return parameters.isGenerateService();
	}

	public boolean isEnableMcsAdapter() {
		return parameters.isEnableMcsAdapter();
	}

	public String getParameterDefaultType() {
		return parameters.getParameterDefaultType();
	}
	
	public Map<Path,String> getPathOverrides() {
		return parameters.getPathURINameOverrides();
	}

	public Map<Request,String> getRequestNameOverrides() {
		return parameters.getRequestNameOverrides();
	}

	public boolean isPrintModTime() {
		return parameters.isPrintModTime();
	}

	public String getBaseRestApiPkg() {
		return getPkg() + "." + PKG_PATH_SUFFIX; //$NON-NLS-1$
	}
	
	public String getBaseServicePkg() {
		return getPkg() + "." + PKG_SERVICE_SUFFIX; //$NON-NLS-1$
	}
	
	public String getBaseDataPkg() {
		return getPkg() + "." + PKG_DATA_SUFFIX; //$NON-NLS-1$
	}
	
	public ObjectTypeFactoryGenModel getObjTypeFactory() {
		return objTypeFactory;
	}
	
	/**
	 * Needs setPathObjFactory to have been called first, since both parts come from the factory
	 * model.
	 */
	public String getPathObjFactoryFullTypeName() {
		return getPathObjFactory().getFullPackage() + "." + getPathObjFactory().getTypeName(); //$NON-NLS-1$
	}
	
	public String getClientContextFactoryFullTypeName() {
		return getClientCtxFactory().getFullPackage() + "." + getClientCtxFactory().getTypeName(); //$NON-NLS-1$
	}
	
	public String getObjectFactoryFullTypeName() {
		return getObjTypeFactory().getFullPackage() + "." + getObjTypeFactory().getTypeName();	 //$NON-NLS-1$
	}
	
	public void setObjTypeFactory(ObjectTypeFactoryGenModel objTypeFactory) {
		this.objTypeFactory = objTypeFactory;
	}
	
	/**
	 * A second call with an equal key replaces the model registered earlier.
	 */
	public void addObjectTypes(ComplexType apiType,ObjectTypeGenModel dataType) {
        objectTypes.put(apiType,dataType);
    }

	/**
	 * Returns the live field, so changes made by callers show up in build.
	 */
	public Map<ComplexType,ObjectTypeGenModel> getObjectTypes() {
		return objectTypes;
	}
	
	/**
	 * Non-complex types, including null, give null without any lookup. If the direct lookup
	 * misses, the first entry with the same name wins, in HashMap iteration order. That order is
	 * unspecified when several registered types share a name, and null is returned when none
	 * match.
	 */
	public ObjectTypeGenModel findObjectType(Type type) {
		if (!(type instanceof ComplexType))
			return null;
		ObjectTypeGenModel objectType = objectTypes.get(type);
		if (objectType == null) {
			// fall back to matching by type name
			for (Map.Entry<ComplexType,ObjectTypeGenModel> entry : objectTypes.entrySet()) {
				if (entry.getKey().getName().equals(type.getName()))
					return entry.getValue();
			}
		}
		return objectType;
		
	}
	
	public PathObjectFactoryGenModel getPathObjFactory() {
		return pathObjFactory;
	}
	
	public void setPathObjFactory(PathObjectFactoryGenModel pathObjFactory) {
		this.pathObjFactory = pathObjFactory;
	}

	public ClientContextFactoryGenModel getClientCtxFactory() {
		return clientCtxFactory;
	}

	public void setClientCtxFactory(ClientContextFactoryGenModel clientCtxFactory) {
		this.clientCtxFactory = clientCtxFactory;
	}

	/**
	 * PathModel's constructor is private, so this is the only way to create one, and it registers
	 * the model so build will generate its files.
	 */
	public PathModel createPathModel() {
		PathModel pathModel = new PathModel(this);
		pathModelList.add(pathModel);
		return pathModel;
	}
	
	public List<PathModel> getPathModelList() {
		return pathModelList;
	}
	
	/**
	 * Null passes straight through. Otherwise the first mapped Java type is used, and an empty
	 * mapping or any exception leaves the type unchanged. The result is cached even when
	 * unchanged, so TypeUtil is asked at most once per Type instance.
	 */
	public Type toJavaType(Type type) {
		if (type == null)
			return type;
		Type convertedType = typeToConvertedTypeMap.get(type);
        if (convertedType == null) {
        	try {
	        	List<Type> convertedTypes = TypeUtil.getMappedJavaTypes(type);
	        	if (!convertedTypes.isEmpty()) {
	        		convertedType = convertedTypes.get(0);
	        	}
        	} catch (Exception e) {
        	}
        	if (convertedType == null)
        		convertedType = type;
        	typeToConvertedTypeMap.put(type, convertedType);
        }
        return convertedType;
	}
	
	/**
	 * Each generated file is stored under "package.TypeName". A later put with the same key
	 * overwrites an earlier one, so a path model that writes a type with the same full name as a
	 * data type replaces its content.
	 */
	public Map<String,String> build() throws Exception { 		
		Map<String,String> fileList = new HashMap<String,String>();
		
		// Write data models
		String content;
		for (ObjectTypeGenModel dtModel : this.getObjectTypes().values()) {
    		content = new ObjectTypeGenerator().generate(dtModel);
    		fileList.put(dtModel.getFullPackage() + "." + dtModel.getTypeName(), content); //$NON-NLS-1$
        }

		// Write objFactoryModel
		BaseGenModel model = this.getObjTypeFactory();
		content = new ObjectTypeFactoryGenerator().generate(model);
		fileList.put(model.getFullPackage() + "." + model.getTypeName(), content); //$NON-NLS-1$
		
		// Write pathObjFactoryModel
		model = this.getPathObjFactory();
		content = new PathObjectFactoryGenerator().generate(model);
		fileList.put(model.getFullPackage() + "." + model.getTypeName(), content); //$NON-NLS-1$
		
		// Write clientContextFactory
		model = this.getClientCtxFactory();
		// Passes the same object that model already holds, so the key and the content refer to one
		// factory.
		content = new ClientContextFactoryGenerator().generate(this.getClientCtxFactory());
		fileList.put(model.getFullPackage() + "." + model.getTypeName(), content); //$NON-NLS-1$
		
		// Write pathModels
		for (PathModel pathModel : this.pathModelList) {
			fileList.putAll(pathModel.build());
		}
		
		return fileList;
	}
	
	/**
	 * One unit of path output: a root PathWrapper tree plus the services built over it. Settings
	 * are read through the owning CodeModel.
	 */
	public static class PathModel
	{
		final CodeModel codeModel;
		/**
		 * Write-once: setServiceUtilFullPkgName keeps the first non-null value it receives.
		 */
		String serviceUtilFullPkgName;
		StringPair pathFactoryCreatableType;
		PathWrapper pathWrapper;
		List<ServiceGenModel> services = new ArrayList<>();
		
		private PathModel(CodeModel codeModel) {
			this.codeModel = codeModel;
		}

		public String getConnectionName() {
			return codeModel.getConnectionName();
		}
		
		public String getModTime() {
			return codeModel.getModTime();
		}

		public String getFilePath() {
			return codeModel.getFilePath();
		}
		
		public String getPkg() {
			return codeModel.getPkg();
		}

		public String getServiceClassName() {
			return codeModel.getServiceClassName();
		}
		
		public boolean isUseResponseObject() {
			return codeModel.isUseResponseObject();
		}

		public String getParameterDefaultType() {
			return codeModel.getParameterDefaultType();
		}
		
		public Map<Path,String> getPathOverrides() {
			return codeModel.getPathOverrides();
		}

		public Map<Request,String> getRequestNameOverrides() {
			return codeModel.getRequestNameOverrides();
		}

		public String getBaseRestApiPkg() {
			return codeModel.getBaseRestApiPkg();
		}
		
		public String getBaseServicePkg() {
			return codeModel.getBaseServicePkg();
		}
		
		/**
		 * Joins the stored package with the fixed name, e.g. "a.b" gives "a.b.ServiceUtil".
		 */
		public String getServiceUtilFullTypeName() {
			return serviceUtilFullPkgName + "." + SERVICE_UTIL_TYPE_NAME; //$NON-NLS-1$
		}

		public String getServiceUtilFullPkgName() {
			return serviceUtilFullPkgName;
		}

		/**
		 * Later calls are ignored once a value is set; a null argument leaves the field unset, so
		 * a later call can still set it.
		 */
		public void setServiceUtilFullPkgName(String serviceUtilFullPkgName) {
			if (this.serviceUtilFullPkgName == null)
				this.serviceUtilFullPkgName = serviceUtilFullPkgName;
		}
		
		public ObjectTypeGenModel findObjectType(Type type) {
			return codeModel.findObjectType(type);
		}
		
		public String getPathObjFactoryFullTypeName() {
			return codeModel.getPathObjFactoryFullTypeName();
		}

		public String getClientContextFactoryFullTypeName() {
			return codeModel.getClientContextFactoryFullTypeName();
		}
		
		public PathWrapper getRootPathWrapper() {
			return pathWrapper;
		}

		public void setRootPathWrapper(PathWrapper pathWrapper) {
			this.pathWrapper = pathWrapper;
		}

		public List<ServiceGenModel> getServices() {
			return services;
		}
		
		public void addService(ServiceGenModel service) {
			services.add(service);
		}

		public StringPair getPathFactoryCreatableType() {
			return pathFactoryCreatableType;
		}

		/**
		 * Stores the short name together with the full name that GeneratorUtil builds from the
		 * package and the type name.
		 */
		public void setPathFactoryCreatableType(String typeName,String fullPackage) {
			this.pathFactoryCreatableType = new StringPair(typeName,
					GeneratorUtil.getJavaTypeFullName(fullPackage, typeName));
		}
		
		public boolean isValidClassName(String proposedName) {
			return true;
		}

		/**
		 * Writes the root path object, then all descendants depth-first. When service generation
		 * is on, it then writes the service proxy class and ServiceUtil into the ServiceUtil
		 * package. A root wrapper must be set before this is called.
		 */
		public Map<String,String> build() throws Exception { 
			Map<String,String> fileList = new HashMap<String,String>();
			
			// Write path model
			PathObjectGenModel pathModel = this.getRootPathWrapper().getTarget();
			String content = new PathObjectGenerator().generate(pathModel);
			fileList.put(pathModel.getFullPackage() + "." + pathModel.getTypeName(), content); //$NON-NLS-1$
			
			// Write child models
			buildPathGenChildren(this.pathWrapper,fileList);

			// Write service model
			if (codeModel.isGenerateServiceClass()) {
				// A null service class name falls back to "ServiceProxy".
				String serviceClassName = getServiceClassName() != null ? getServiceClassName() : SERVICE_PROXY_TYPE_NAME;
				ServiceClassGenModel proxyModel = new ServiceClassGenModel();
				proxyModel.setPrintModTime(codeModel.isPrintModTime());
				proxyModel.setName(serviceClassName);
				proxyModel.setFullPackage(this.getServiceUtilFullPkgName());
				proxyModel.setTypeName(serviceClassName);
				proxyModel.setRESTServiceFilePath(this.getFilePath());
				proxyModel.setRESTServiceFileLastModified(this.getModTime());
				// Copies the services registered at the time of build into the proxy model.
				proxyModel.getServices().addAll(this.getServices());
				content = new ServiceClassGenerator().generate(proxyModel);
				fileList.put(proxyModel.getFullPackage() + "." + proxyModel.getTypeName(), content); //$NON-NLS-1$
				
				ServiceUtilGenModel serviceUtil = new ServiceUtilGenModel();
				serviceUtil.setPrintModTime(codeModel.isPrintModTime());
				serviceUtil.setTypeName(SERVICE_UTIL_TYPE_NAME);
				serviceUtil.setRESTServiceFileLastModified(this.getModTime());
				serviceUtil.setRESTServiceFilePath(this.getFilePath());
				serviceUtil.setFullPackage(this.getServiceUtilFullPkgName());
				serviceUtil.setConnectionName(this.getConnectionName());
				content = new ServiceUtilGenerator().generate(serviceUtil);
				// This key equals serviceUtil's package plus SERVICE_UTIL_TYPE_NAME, matching how
				// the other files are keyed.
				fileList.put(this.getServiceUtilFullTypeName(), content);
			}			
			return fileList;      
		}

		/**
		 * Pre-order recursion over the children only; the wrapper passed in is written by the
		 * caller. Depth is bounded by the call stack.
		 */
		private void buildPathGenChildren(PathWrapper pathWrapper,Map<String,String> fileList) {
			PathObjectGenModel pathModel;
			String content;
			for (PathWrapper childWrapper : pathWrapper.getChildren()) {
				pathModel = childWrapper.getTarget();
				content = new PathObjectGenerator().generate(pathModel);
				fileList.put(pathModel.getFullPackage() + "." + pathModel.getTypeName(), content); //$NON-NLS-1$
				buildPathGenChildren(childWrapper,fileList);
			}
		}
		
	}


}
