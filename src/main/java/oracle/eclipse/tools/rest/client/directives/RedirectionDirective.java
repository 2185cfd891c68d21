/*
 * Converts a redirection output into a redirection model for a path's generated class. A null
 * output is rejected, and so is one with neither headers nor representations. Each header is
 * copied into a name/value pair. Each representation becomes one model through
 * RepresentationDirective, built against the given path model.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Representation;

public class RedirectionDirective
        implements Directive<RedirectionOutput, PathObjectGenModel, PathObjectGenModel.RedirectionGenModel> {

    CodeModel.PathModel pathModel;
    MessageListener messageListener;

    public RedirectionDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
        this.pathModel = pathModel;
        this.messageListener = messageListener;
    }

    @Override
    public PathObjectGenModel.RedirectionGenModel apply(RedirectionOutput sourceType, PathObjectGenModel model)
            throws InvalidAPIException {
        PathObjectGenModel.RedirectionGenModel redirection = new PathObjectGenModel.RedirectionGenModel();

        if (sourceType == null) {
            throw new InvalidAPIException("The redirection output is null.");
        }

        // Empty header or representation lists count as absent, so an output whose lists are both
        // empty is rejected too.
        if (!hasHeaders(sourceType) && !hasRepresentationOutput(sourceType)) {
            throw new InvalidAPIException("Redirection must contain representation output or headers.");
        }

        if (hasHeaders(sourceType)) {
            for (NameValuePair nvp : sourceType.getHeaders()) {
                redirection.getHeaders().add(new StringPair(nvp.getName(), nvp.getValue()));
            }
        }

        if (hasRepresentationOutput(sourceType)) {

            // Representations are added in source order; an exception from any of them ends apply
            // without returning a model.
            for (Representation representation : sourceType.getOutput().getRepresentations()) {
                // Process the representation
                RepresentationDirective reDir = new RepresentationDirective(pathModel, messageListener);
                redirection.getRepresentations().add(reDir.apply(representation, model));
            }
        }

        return redirection;
    }

    private boolean hasHeaders(RedirectionOutput sourceType) {
        if (sourceType.getHeaders() != null && sourceType.getHeaders().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * A null output, a null representation list and an empty list all give false.
     */
    private boolean hasRepresentationOutput(RedirectionOutput sourceType) {
        if (sourceType.getOutput() == null) {
            return false;
        }
        if (sourceType.getOutput().getRepresentations() != null
                && sourceType.getOutput().getRepresentations().size() > 0) {
            return true;
        }
        return false;
    }

}
