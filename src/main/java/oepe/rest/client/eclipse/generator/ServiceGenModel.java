/*
 * Describes the service for one path as a list of methods. Each method names the factory and
 * utility types its body uses, the return type and whether it is multiple, its parameters, and the
 * chain of calls from the root path down to the request. A method may also name another method to
 * delegate to, with argument names for that call. All lists are final and filled in place through
 * their getters, and nothing is checked or computed.
 */
package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the service of one path: one method per request that has a service method name.
 */
public class ServiceGenModel extends BaseGenModel {

    private final List<MethodGenModel> methods = new ArrayList<MethodGenModel>();

    public List<MethodGenModel> getMethods() {
        return methods;
    }

    /**
     * A service method: it creates a client context, reaches the path through the path factory
     * and the chained calls, and sends the request.
     */
    public static class MethodGenModel {

        private String methodName;
        private String type;
        private boolean multiple;
        /**
         * Each of these is a plain string with no link to the model of the class it names, so
         * renaming a generated class means updating these values as well.
         */
        private String contextFactoryType;
        private String serviceUtilType;
        private String pathFactoryType;
        private String pathFactoryMethod;
        private String delegatedMethodName;
        /**
         * Argument names for the delegated call, kept in call order, apart from parameters, which
         * describes the method's own signature.
         */
        private final List<String> delegatedMethodArguments = new ArrayList<String>();
        private final List<ParameterGenModel> parameters = new ArrayList<ParameterGenModel>();
        /**
         * Order matters: the first entry is called on what the path factory returns, and each
         * later one on the result of the previous call, going from the root path down to the
         * request's path.
         */
        private final List<ChainedMethodGenModel> chainedMethods = new ArrayList<ChainedMethodGenModel>();

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public String getContextFactoryType() {
            return contextFactoryType;
        }

        public void setContextFactoryType(String contextFactoryType) {
            this.contextFactoryType = contextFactoryType;
        }

        public String getServiceUtilType() {
            return serviceUtilType;
        }

        public void setServiceUtilType(String serviceUtilType) {
            this.serviceUtilType = serviceUtilType;
        }

        public String getPathFactoryType() {
            return pathFactoryType;
        }

        public void setPathFactoryType(String pathFactoryType) {
            this.pathFactoryType = pathFactoryType;
        }

        public String getPathFactoryMethod() {
            return pathFactoryMethod;
        }

        public void setPathFactoryMethod(String pathFactoryMethod) {
            this.pathFactoryMethod = pathFactoryMethod;
        }

        /**
         * Null unless the method delegates to another one.
         */
        public String getDelegatedMethodName() {
            return delegatedMethodName;
        }

        public List<String> getDelegatedMethodArguments() {
            return delegatedMethodArguments;
        }

        public List<ParameterGenModel> getParameters() {
            return parameters;
        }

        public List<ChainedMethodGenModel> getChainedMethods() {
            return chainedMethods;
        }
    }

    /**
     * One call in the chain from the root path to the request, with its argument names.
     */
    public static class ChainedMethodGenModel {

        /**
         * The name is fixed at construction while arguments stays mutable, so a call keeps its
         * name but its argument names are appended afterwards.
         */
        private final String name;
        private final List<String> arguments = new ArrayList<String>();

        public ChainedMethodGenModel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<String> getArguments() {
            return arguments;
        }
    }
}
