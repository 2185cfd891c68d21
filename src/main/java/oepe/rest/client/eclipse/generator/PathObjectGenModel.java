/*
 * Describes one path for a template: the path's own variables, the methods of its Request
 * interface, the getters that reach its child paths, and a parent type name. RequestGenModel keeps
 * a back-reference to its PathObjectGenModel. ChildPathGenModel repeats the variables a child
 * needs as the getter's parameters. Each list is final and filled in place through its getter. The
 * nested types hold no logic and check nothing, so their string fields stay null until set.
 */
package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the interface generated for one path: its variables, requests and child paths.
 */
public class PathObjectGenModel extends BaseGenModel {

    /**
     * Only a type name is held, not the parent model, so nothing here links two PathObjectGenModel
     * instances.
     */
    private String parentType;
    private final List<PathVariableGenModel> parameters = new ArrayList<PathVariableGenModel>();
    private final List<RequestGenModel> requests = new ArrayList<RequestGenModel>();
    private final List<ChildPathGenModel> childPaths = new ArrayList<ChildPathGenModel>();

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public List<PathVariableGenModel> getParameters() {
        return parameters;
    }

    public List<RequestGenModel> getRequests() {
        return requests;
    }

    public List<ChildPathGenModel> getChildPaths() {
        return childPaths;
    }

    /**
     * One {name} variable of a path value and the Java parameter that carries it.
     */
    public static class PathVariableGenModel {

        /**
         * name is the variable as written between the braces, such as id for {id}. javaName is the
         * parameter name, which can differ: GeneratorUtil.makeParamName turns first-name into
         * firstName.
         */
        private String name;
        private String javaName;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJavaName() {
            return javaName;
        }

        public void setJavaName(String javaName) {
            this.javaName = javaName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The getter that reaches a child path, with the child's variables as its parameters.
     */
    public static class ChildPathGenModel {

        private String type;
        private String getterName;
        /**
         * A list of its own, apart from the outer parameters list, so a child's variables are not
         * mixed into the path's own ones.
         */
        private final List<PathVariableGenModel> parameters = new ArrayList<PathVariableGenModel>();

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGetterName() {
            return getterName;
        }

        public void setGetterName(String getterName) {
            this.getterName = getterName;
        }

        public List<PathVariableGenModel> getParameters() {
            return parameters;
        }
    }

    /**
     * One method of the path's Request interface.
     */
    public static class RequestGenModel {

        /**
         * Set once in the constructor, so each request model belongs to the path model it was
         * created with. Adding it to another path's requests list does not change this reference.
         */
        private final PathObjectGenModel parent;
        private String httpMethod;
        private String methodName;
        private String type;
        private boolean multiple;
        private RedirectionGenModel redirection;
        private final List<StringPair> headers = new ArrayList<StringPair>();
        /**
         * Only query parameters with a fixed value go here, as name and value. A query variable
         * supplied by the caller is instead a ParameterGenModel with its query variable set.
         */
        private final List<StringPair> queryParameters = new ArrayList<StringPair>();
        /**
         * Output representations describe the answer. Input arrives through parameters, where a
         * ParameterGenModel can carry a representation or a body media type.
         */
        private final List<RepresentationGenModel> outputRepresentations = new ArrayList<RepresentationGenModel>();
        private final List<ParameterGenModel> parameters = new ArrayList<ParameterGenModel>();

        public RequestGenModel(PathObjectGenModel parent) {
            this.parent = parent;
        }

        public PathObjectGenModel getParent() {
            return parent;
        }

        public String getHTTPMethod() {
            return httpMethod;
        }

        public void setHTTPMethod(String httpMethod) {
            this.httpMethod = httpMethod;
        }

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

        public RedirectionGenModel getRedirection() {
            return redirection;
        }

        public void setRedirection(RedirectionGenModel redirection) {
            this.redirection = redirection;
        }

        /**
         * Header names and values.
         */
        public List<StringPair> getHeaders() {
            return headers;
        }

        /**
         * The query parameters with a fixed value: names and values.
         */
        public List<StringPair> getQueryParameters() {
            return queryParameters;
        }

        public List<RepresentationGenModel> getOutputRepresentations() {
            return outputRepresentations;
        }

        public List<ParameterGenModel> getParameters() {
            return parameters;
        }
    }

    /**
     * The headers and representations of a redirecting answer.
     */
    public static class RedirectionGenModel {

        /**
         * Both lists start empty and are filled in place; the redirection itself stays null on a
         * request until setRedirection is called.
         */
        private final List<StringPair> headers = new ArrayList<StringPair>();
        private final List<RepresentationGenModel> representations = new ArrayList<RepresentationGenModel>();

        public List<StringPair> getHeaders() {
            return headers;
        }

        public List<RepresentationGenModel> getRepresentations() {
            return representations;
        }
    }
}
