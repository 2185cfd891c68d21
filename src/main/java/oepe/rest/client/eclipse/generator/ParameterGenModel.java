package oepe.rest.client.eclipse.generator;

/**
 * One method parameter, with at most one of a query variable, a representation or a body media
 * type. The parent is the model whose source names the types.
 */
public class ParameterGenModel {

    private final BaseGenModel parent;
    private String name;
    private String type;
    private StringPair queryVariable;
    private RepresentationGenModel representation;
    private String body;

    public ParameterGenModel(BaseGenModel parent) {
        this.parent = parent;
    }

    public BaseGenModel getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public StringPair getQueryVariable() {
        return queryVariable;
    }

    public void setQueryVariable(StringPair queryVariable) {
        this.queryVariable = queryVariable;
    }

    public RepresentationGenModel getRepresentation() {
        return representation;
    }

    public void setRepresentation(RepresentationGenModel representation) {
        this.representation = representation;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
