package oracle.eclipse.tools.type;

/**
 * Stand-in for the host's Attribute of a complex type or of a partial representation.
 */
public class Attribute {

    private final String name;
    private final Type type;
    private final boolean multiple;
    private final boolean excludeFromRepresentations;

    public Attribute(String name, Type type, boolean multiple, boolean excludeFromRepresentations) {
        this.name = name;
        this.type = type;
        this.multiple = multiple;
        this.excludeFromRepresentations = excludeFromRepresentations;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public boolean isExcludeFromRepresentations() {
        return excludeFromRepresentations;
    }
}
