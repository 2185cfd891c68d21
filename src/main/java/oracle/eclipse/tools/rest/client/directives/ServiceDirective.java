/*
 * Builds the service class model of one path object. It copies the name, package, source file path
 * and modification time from the path model, then adds a method for each request model of each
 * request that has a name override. Each method is described as a call chain: create the root path
 * object through the path factory, call each accessor in the wrapper's hierarchy with its path
 * variables, call invoke, then call the request method. The method's parameters are the path
 * variables followed by the request's own parameters.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.ParameterGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.ServiceGenModel;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;

/**
 * Builds the service of one path: a method for each of its requests that has a service method
 * name, reaching the path from the path factory through the child getters.
 */
public class ServiceDirective implements Directive<Path, PathWrapper, ServiceGenModel> {

    /**
     * Replaces the path type suffix in the class name. The test expects class IdService for the
     * {id} path.
     */
    static final String SERVICE_SUFFIX = "Service"; //$NON-NLS-1$
    static final String INVOKE_METHOD_NAME = "invoke"; //$NON-NLS-1$

    CodeModel.PathModel pathModel;
    MessageListener messageListener;

    public ServiceDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
        this.pathModel = pathModel;
        this.messageListener = messageListener;
    }

    /**
     * The path argument is not read; the path comes from the wrapper.
     */
    @Override
    public ServiceGenModel apply(Path path, PathWrapper pathWrapper) throws InvalidAPIException {
        PathObjectGenModel target = pathWrapper.getTarget();
        ServiceGenModel model = new ServiceGenModel();
        // The print-modification-time flag, the source file path and its modification time are all
        // taken from the path model, so every service built for one path model shares them.
        model.setPrintModTime(pathModel.codeModel.isPrintModTime());
        model.setName(target.getName());
        model.setFullPackage(pathModel.getServiceUtilFullPkgName());
        String typeName = target.getTypeName();
        // The suffix is cut only when the type name ends with it. Any other name gets Service
        // appended as it is.
        if (typeName.endsWith(PathDirective.PATH_SUFFIX)) {
            typeName = typeName.substring(0, typeName.length() - PathDirective.PATH_SUFFIX.length());
        }
        model.setTypeName(typeName + SERVICE_SUFFIX);
        model.setRESTServiceFilePath(pathModel.getFilePath());
        model.setRESTServiceFileLastModified(pathModel.getModTime());

        // Requests are read from the wrapper's path, not from the path argument.
        for (Request request : pathWrapper.getPath().getRequests()) {
            String methodName = pathModel.getRequestNameOverrides().get(request);
            // Requests without a name override produce no service method. In the tests, delete,
            // moved and replace therefore never appear in the service.
            if (methodName == null) {
                continue;
            }
            // One service method is added per request model. A request with several input
            // representations would give several methods with the same name.
            for (PathObjectGenModel.RequestGenModel requestModel : pathWrapper.getRequestToModelMap().get(request)) {
                model.getMethods().add(createMethod(model, pathWrapper, methodName, requestModel));
            }
        }
        return model;
    }

    private ServiceGenModel.MethodGenModel createMethod(ServiceGenModel model, PathWrapper pathWrapper, String methodName,
            PathObjectGenModel.RequestGenModel requestModel) {
        ServiceGenModel.MethodGenModel method = new ServiceGenModel.MethodGenModel();
        method.setMethodName(methodName);
        method.setType(requestModel.getType());
        method.setMultiple(requestModel.isMultiple());
        method.setContextFactoryType(pathModel.getClientContextFactoryFullTypeName());
        method.setServiceUtilType(pathModel.getServiceUtilFullTypeName());
        method.setPathFactoryType(pathModel.getPathObjFactoryFullTypeName());
        // The factory method name is create plus the first element of the creatable type pair. The
        // test expects createCustomersPath.
        method.setPathFactoryMethod("create" + pathModel.getPathFactoryCreatableType().getElement1()); //$NON-NLS-1$

        // The hierarchy yields one accessor call per wrapper, in hierarchy order. Each path
        // variable becomes both a service method parameter and an accessor argument under its Java
        // name. In the tests, {id} gives the parameter Long id and the call .getIdPath(id).
        for (PathWrapper wrapper : pathWrapper.getHeirarchy()) {
            ServiceGenModel.ChainedMethodGenModel accessor = new ServiceGenModel.ChainedMethodGenModel(wrapper.getAccessor());
            for (PathObjectGenModel.PathVariableGenModel variable : wrapper.getAccessorParameters()) {
                ParameterGenModel parameter = new ParameterGenModel(model);
                parameter.setName(variable.getJavaName());
                parameter.setType(variable.getType());
                method.getParameters().add(parameter);
                accessor.getArguments().add(variable.getJavaName());
            }
            method.getChainedMethods().add(accessor);
        }
        // Invoke always follows the last accessor and precedes the request call, giving .invoke()
        // then .get() in the generated chain.
        method.getChainedMethods().add(new ServiceGenModel.ChainedMethodGenModel(INVOKE_METHOD_NAME));

        ServiceGenModel.ChainedMethodGenModel call = new ServiceGenModel.ChainedMethodGenModel(requestModel.getMethodName());
        // The request call passes the request's parameter names in order. The same parameter
        // objects are then appended after the path variables, so getCustomer takes (Long id) and
        // createCustomer takes (data, notify).
        for (ParameterGenModel parameter : requestModel.getParameters()) {
            call.getArguments().add(parameter.getName());
        }
        method.getParameters().addAll(requestModel.getParameters());
        method.getChainedMethods().add(call);
        return method;
    }
}
