/*
 * Called by RequestDirective for each input and output representation of a request. It builds a
 * model owned by the given path object model and maps the type through a fresh AttributeDirective,
 * so representation types resolve against the same code model as attribute types.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.RepresentationGenModel;

import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.type.Attribute;

/**
 * Converts a representation into its model: the Java type, mapped as attribute types are, the
 * multiplicity and the attribute names of a partial representation.
 */
public class RepresentationDirective
        implements Directive<Representation, PathObjectGenModel, RepresentationGenModel> {

    CodeModel.PathModel pathModel;
    MessageListener messageListener;

    public RepresentationDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
        this.pathModel = pathModel;
        this.messageListener = messageListener;
    }

    @Override
    public RepresentationGenModel apply(Representation representation, PathObjectGenModel model)
            throws InvalidAPIException {
        RepresentationGenModel representationModel = new RepresentationGenModel(model);
        // Only the code model of the path model is used. For a representation without a type, such
        // as the sample's text/plain input, the mapped type comes out null, and RequestDirective
        // turns that into a String body.
        AttributeDirective attributeDirective = new AttributeDirective(pathModel.codeModel, messageListener);
        representationModel.setType(attributeDirective.getAttributeType(representation.getType()));
        representationModel.setMultiple(representation.isMultiple());
        // Only the attribute names are copied, in list order; their types are not kept.
        for (Attribute attribute : representation.getAttributes()) {
            representationModel.getAttributes().add(attribute.getName());
        }
        return representationModel;
    }
}
