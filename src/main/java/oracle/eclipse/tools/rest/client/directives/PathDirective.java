/*
 * Turns a REST API path tree into a matching tree of PathWrapper objects, each holding the model
 * of one generated path class. apply fills the model for this path, adds its path variables, and
 * maps each request to its models through RequestDirective. It then recurses into each child path
 * with this wrapper as parent. When a child returns, its model is linked back to this one through
 * a ChildPathGenModel that carries the child's qualified type, getter name and path variables.
 * Path overrides in the shared PathModel replace the path value when naming classes and packages.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.Collection;

import oepe.rest.client.eclipse.generator.PathObjectGenModel;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

public class PathDirective implements Directive<Path, PathWrapper, PathWrapper> {

	final static String PATH_SUFFIX = "Path";
	CodeModel.PathModel pathModel;
	MessageListener messageListener;

	public PathDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
		this.pathModel = pathModel;
		this.messageListener = messageListener;
	}

	@Override
	public PathWrapper apply(Path path, PathWrapper parent) throws InvalidAPIException {

		PathObjectGenModel model = new PathObjectGenModel();
		PathWrapper pathWrapper = new PathWrapper(path, parent, model);

		model.setPrintModTime(pathModel.codeModel.isPrintModTime());
		model.setName(path.getValue());
		model.setFullPackage(getPathPkg(parent));
		model.setTypeName(getPathClass(path));
		model.setRESTServiceFilePath(pathModel.getFilePath());
		model.setRESTServiceFileLastModified(pathModel.getModTime());

		if (parent != null) {
			model.setParentType(parent.getTarget().getFullPackage() + "." + parent.getTarget().getTypeName());
		}

		// Parameters
		VariableDefinition pvDef = path.getVariableDefinition();
		PathVariableDirective pvDirective = new PathVariableDirective(pathModel, messageListener);
		Collection<PathObjectGenModel.PathVariableGenModel> paramList = pvDirective.apply(pvDef, model);
		model.getParameters().addAll(paramList);

		// Requests
		for (Request request : path.getRequests()) {
			// Map the request to its models for reference
			RequestDirective reqDirective = new RequestDirective(pathModel, messageListener);
			pathWrapper.getRequestToModelMap().put(request, reqDirective.apply(request, model));
		}

		// Child paths
		for (Path child : path.getPaths()) {
			// The recursive call has to come after this model's package and type name are set,
			// because the child builds its package and parent type from parent.getTarget().
			PathDirective pathDirective = new PathDirective(pathModel, messageListener);
			PathWrapper childWrapper = pathDirective.apply(child, pathWrapper);
			pathWrapper.getChildren().add(childWrapper);
			PathObjectGenModel.ChildPathGenModel childPath = new PathObjectGenModel.ChildPathGenModel();
			model.getChildPaths().add(childPath);
			childWrapper.setCaller(childPath);
			childPath.setType(childWrapper.getTarget().getFullPackage() + "." + childWrapper.getTarget().getTypeName());
			childPath.setGetterName(StringUtils.getGetterMethodName(childWrapper.getTarget().getTypeName()));

			VariableDefinition childPvDef = child.getVariableDefinition();
			PathVariableDirective childDirective = new PathVariableDirective(pathModel, messageListener);
			// The child's own model already got these variables in its recursive apply; this
			// second list goes on the accessor the parent uses to reach the child.
			paramList = childDirective.apply(childPvDef, model);
			childPath.getParameters().addAll(paramList);
		}

		return pathWrapper;
	}

	/**
	 * Example: with no override and a path value that makeClassName turns into Orders, the class
	 * is OrdersPath.
	 */
	private String getPathClass(Path path) {
		String value = pathModel.getPathOverrides().get(path);
		value = value == null ? path.getValue() : value;
		String classBase = GeneratorUtil.makeClassName(value);
		return classBase + PATH_SUFFIX;
	}

	/**
	 * Nests each package under the parent's: the parent's package, then the package form of the
	 * parent's override or, with none, its path value. A null parent (the root) uses the base REST
	 * API package.
	 */
	private String getPathPkg(PathWrapper parent) {
		if (parent != null) {
			String rootPathName = parent.getTarget().getFullPackage();
			String pkgOverride = pathModel.getPathOverrides().get(parent.getPath());
			String pathName = pkgOverride == null ? parent.getTarget().getName() : pkgOverride;
			pathName = GeneratorUtil.makePkgName(pathName);
			return rootPathName + "." + pathName;
		}
		return pathModel.getBaseRestApiPkg();
	}

}
