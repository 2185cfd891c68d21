package oracle.eclipse.tools.rest.api;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

/**
 * Stand-in for the host's Representation: a media type, the data type it carries (or none), and
 * for a partial representation the attributes it holds.
 */
public class Representation {

    private final String mediaType;
    private final Type type;
    private final boolean multiple;
    private final List<Attribute> attributes = new ArrayList<Attribute>();

    public Representation(String mediaType, Type type, boolean multiple) {
        this.mediaType = mediaType;
        this.type = type;
        this.multiple = multiple;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Type getType() {
        return type;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
