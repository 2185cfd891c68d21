package oracle.eclipse.tools.util.rest.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.eclipse.tools.type.Type;

/**
 * Stand-in for the host's VariableDefinition: the {name} variables of a path value, in order, each
 * with the type the model gives it (null when it gives none).
 */
public class VariableDefinition {

    private static final Pattern VARIABLE = Pattern.compile("\\{\\s*([^}:\\s]+)[^}]*\\}");

    private final List<String> names = new ArrayList<String>();
    private final List<Type> types = new ArrayList<Type>();

    public VariableDefinition(String pathValue, Map<String, Type> variableTypes) {
        Matcher matcher = VARIABLE.matcher(pathValue == null ? "" : pathValue);
        while (matcher.find()) {
            names.add(matcher.group(1));
            types.add(variableTypes.get(matcher.group(1)));
        }
    }

    public int size() {
        return names.size();
    }

    public String getName(int i) {
        return names.get(i);
    }

    public Type getType(int i) {
        return types.get(i);
    }
}
