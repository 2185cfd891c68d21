package oracle.eclipse.tools.type;

/**
 * Stand-in for the host's Type: a named data type of the REST API model.
 */
public abstract class Type {

    private final String name;

    protected Type(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
