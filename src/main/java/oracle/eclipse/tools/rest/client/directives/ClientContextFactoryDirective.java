/*
 * Builds the client-context factory model as a class named LocalClientContextFactory in the base
 * REST API package. The file path, modification time, print flag, object factory type and MCS
 * adapter flag all come from the shared CodeModel, plus one fixed factory class name.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.ClientContextFactoryGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeFactoryGenModel;

import oracle.eclipse.tools.rest.api.Path;

public class ClientContextFactoryDirective implements
    Directive<Path, ObjectTypeFactoryGenModel, ClientContextFactoryGenModel> {

    /**
     * Fully qualified runtime factory type set on every model this directive builds.
     */
    static String CLIENT_CONTEXT_FACTORY =
        "oracle.eclipse.tools.rest.runtime.client.maf.MAFClientContextFactory";

    CodeModel codeModel;
    MessageListener messageListener;

    public ClientContextFactoryDirective(CodeModel codeModel, MessageListener messageListener) {
        this.codeModel = codeModel;
        this.messageListener = messageListener;
    }

    @Override
    public ClientContextFactoryGenModel apply(Path sourceType,
                                              ObjectTypeFactoryGenModel generatableType) throws InvalidAPIException {
        ClientContextFactoryGenModel model = new ClientContextFactoryGenModel();
        model.setFullPackage(codeModel.getBaseRestApiPkg());
        model.setTypeName("LocalClientContextFactory");
        model.setRESTServiceFilePath(codeModel.getFilePath());
        model.setRESTServiceFileLastModified(codeModel.getModTime());
        model.setPrintModTime(codeModel.isPrintModTime());
        model.setClientContextFactoryType(CLIENT_CONTEXT_FACTORY);
        model.setObjectTypeFactoryType(codeModel.getObjectFactoryFullTypeName());
        model.setEnableMcsAdapter(codeModel.isEnableMcsAdapter());
        return model;
    }
}
