package oracle.eclipse.tools.type;

/**
 * Stand-in for the host's SimpleType: a scalar type such as "string", or a Java type name.
 */
public class SimpleType extends Type {

    public SimpleType(String name) {
        super(name);
    }
}
