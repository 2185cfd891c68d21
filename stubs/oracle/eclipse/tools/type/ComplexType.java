package oracle.eclipse.tools.type;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's ComplexType: a data type made of attributes, with its unique indexes.
 */
public class ComplexType extends Type {

    private final List<Attribute> attributes = new ArrayList<Attribute>();
    private final List<UniqueIndex> uniqueIndexes = new ArrayList<UniqueIndex>();

    public ComplexType(String name) {
        super(name);
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<UniqueIndex> getUniqueIndexes() {
        return uniqueIndexes;
    }
}
