/*
 * Converts the variables of a path into parameter models for generated path classes. The code
 * model first maps each variable's type to a Java type. A complex type becomes a known object
 * type's qualified name, and a simple type becomes a resolved Java type. Anything else gets the
 * configured default type or Object. Repeated variable names are dropped, and Java names stay
 * unique within the returned list.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel;

import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

public class PathVariableDirective
        implements Directive<VariableDefinition, PathObjectGenModel, Collection<PathObjectGenModel.PathVariableGenModel>> {

    CodeModel.PathModel pathModel;
    MessageListener messageListener;

    public PathVariableDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
        this.pathModel = pathModel;
        this.messageListener = messageListener;
    }

    @Override
    public Collection<PathObjectGenModel.PathVariableGenModel> apply(VariableDefinition variableDefinition,
            PathObjectGenModel model) throws InvalidAPIException {

        List<PathObjectGenModel.PathVariableGenModel> parameters = new ArrayList<PathObjectGenModel.PathVariableGenModel>();

        // Requires a non-null definition, because size() is called on it directly; names and types
        // are read at the same index.
        for (int i = 0; i < variableDefinition.size(); i++) {
            PathObjectGenModel.PathVariableGenModel parameter = new PathObjectGenModel.PathVariableGenModel();

            Type type = pathModel.codeModel.toJavaType(variableDefinition.getType(i));
            String name = variableDefinition.getName(i);
            // Only include unique variables
            if (!parameters.stream().anyMatch(p -> p.getName().equalsIgnoreCase(name))) {
                // Names are compared ignoring case, so for variables id then ID only the first is
                // kept.
                parameter.setName(name);
                String javaName = proposeParamName(parameters, name);
                parameter.setJavaName(javaName);

                // If complex, map to a defined object type
                if (type instanceof ComplexType) {

                    ObjectTypeGenModel typeModel = pathModel.findObjectType(type);
                    if (typeModel != null) {
                        // Only need to set the type
                        parameter.setType(typeModel.getFullPackage() + "." + typeModel.getTypeName());
                    }
                    else {
                        parameter.setType(type.getName());
                    }

                }
                // If simple, assign the java type
                else if (type instanceof SimpleType) {
                    setParameterType(parameter, type.getName());

                }
                // Fall back to the code model's parameter default type
                else if (pathModel.getParameterDefaultType() != null) {
                    setParameterType(parameter, pathModel.getParameterDefaultType());
                }
                else {
                    parameter.setType("Object");
                }

                // Finally, add the complete parameter to the list
                parameters.add(parameter);
            }
        }

        return parameters;
    }

    /**
     * Looks the name up as a Java class, using the form that getJavaTypeFromFullName returns. If a
     * class is found, its name in that same form is used, unless hasImportType reports it, in
     * which case the fully qualified class name is kept. If no class is found, the choice is
     * between the converted form and the name as given, decided the same way.
     */
    private void setParameterType(PathObjectGenModel.PathVariableGenModel parameter, String typeName) {
        String javaType = GeneratorUtil.getJavaTypeFromFullName(typeName);
        Class<?> typeClass = GeneratorUtil.getJavaType(javaType);
        if (typeClass != null) {
            String typeClassName = typeClass.getName();
            if (!GeneratorUtil.hasImportType(typeClassName)) {
                parameter.setType(GeneratorUtil.getJavaTypeFromFullName(typeClassName));
            }
            else {
                parameter.setType(typeClassName);
            }

        }
        else if (!GeneratorUtil.hasImportType(typeName)) {
            parameter.setType(javaType);
        }
        else {
            parameter.setType(typeName);
        }

    }

    /**
     * Tries the base name from makeParamName, then appends a counter until no earlier parameter
     * has that Java name, ignoring case. Because counter++ runs before the append, the first
     * suffix is 2: if userId is taken, the next tries are userId2 and then userId3.
     */
    private String proposeParamName(List<PathObjectGenModel.PathVariableGenModel> params, String name) {
        String paramName = GeneratorUtil.makeParamName(name);
        int counter = 0;
        Boolean nameTaken = false;
        String proposedName = paramName;

        do {
            proposedName = counter++ == 0 ? paramName : paramName + counter;
            nameTaken = params.stream().anyMatch(matchJavaName(proposedName));
        }
        while (nameTaken);

        return proposedName;
    }

    /**
     * Matches on the generated Java name, ignoring case; matchName does the same on the original
     * variable name.
     */
    public static Predicate<PathObjectGenModel.PathVariableGenModel> matchJavaName(String proposedName) {
        return p -> p.getJavaName().equalsIgnoreCase(proposedName);
    }

    public static Predicate<PathObjectGenModel.PathVariableGenModel> matchName(String name) {
        return p -> p.getName().equalsIgnoreCase(name);
    }

}
