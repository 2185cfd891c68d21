/*
 * Builds the model for one PathFactory class in the base REST API package, stamped with the REST
 * service file path, its modification time and the print-mod-time flag from the code model.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.BaseGenModel;
import oepe.rest.client.eclipse.generator.PathObjectFactoryGenModel;

import oracle.eclipse.tools.rest.api.Path;

public class PathObjectFactoryDirective implements Directive<Path, BaseGenModel, PathObjectFactoryGenModel> {

    CodeModel codeModel;
    MessageListener messageListener;

    public PathObjectFactoryDirective(CodeModel codeModel, MessageListener messageListener) {
        this.codeModel = codeModel;
        this.messageListener = messageListener;
    }

    @Override
    public PathObjectFactoryGenModel apply(Path root, BaseGenModel generatableType) throws InvalidAPIException {

        PathObjectFactoryGenModel model = new PathObjectFactoryGenModel();

        model.setPrintModTime(codeModel.isPrintModTime());
        model.setFullPackage(codeModel.getBaseRestApiPkg());
        // The type name is fixed, so every call yields a model for the same class.
        model.setTypeName("PathFactory");
        model.setRESTServiceFilePath(codeModel.getFilePath());
        model.setRESTServiceFileLastModified(codeModel.getModTime());

        return model;

    }

}
