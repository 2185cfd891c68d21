package oracle.eclipse.tools.type;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host's UniqueIndex: the attributes whose values are unique together.
 */
public class UniqueIndex {

    private final List<Attribute> attributes;

    public UniqueIndex(Attribute... attributes) {
        this.attributes = Arrays.asList(attributes);
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
