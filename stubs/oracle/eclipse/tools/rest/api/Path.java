package oracle.eclipse.tools.rest.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

/**
 * Stand-in for the host's Path: a path value such as "orders/{id}", its requests and child paths,
 * and the types of its {name} variables.
 */
public class Path extends BaseObject {

    private final String value;
    private final List<Path> paths = containmentList();
    private final List<Request> requests = containmentList();
    private final Map<String, Type> variableTypes = new HashMap<String, Type>();

    public Path(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public List<Path> getPaths() {
        return paths;
    }

    public List<Request> getRequests() {
        return requests;
    }

    public Map<String, Type> getVariableTypes() {
        return variableTypes;
    }

    public VariableDefinition getVariableDefinition() {
        return new VariableDefinition(value, variableTypes);
    }
}
