package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * One representation of a request: its Java type, multiplicity and partial attributes. The parent
 * is the model whose source names the types.
 */
public class RepresentationGenModel {

    private final BaseGenModel parent;
    private String type;
    private boolean multiple;
    private final List<String> attributes = new ArrayList<String>();

    public RepresentationGenModel(BaseGenModel parent) {
        this.parent = parent;
    }

    public BaseGenModel getParent() {
        return parent;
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

    public List<String> getAttributes() {
        return attributes;
    }
}
