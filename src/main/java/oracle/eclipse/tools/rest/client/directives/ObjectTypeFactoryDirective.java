/*
 * Builds the ObjectFactory model in the base data package, listing one creatable type for each
 * source type. Each entry is taken from the model registered in CodeModel, so all data-type models
 * must be registered before apply runs.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.Collection;
import java.util.Comparator;

import oepe.rest.client.eclipse.generator.BaseGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeFactoryGenModel;
import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

import oracle.eclipse.tools.type.ComplexType;

public class ObjectTypeFactoryDirective implements Directive<Collection<ComplexType>,BaseGenModel,ObjectTypeFactoryGenModel> {
	
	static final String DEFAULT_CLASS_NAME = "ObjectFactory"; //$NON-NLS-1$
	
	CodeModel codeModel;
	MessageListener messageListener;
	
	public ObjectTypeFactoryDirective(CodeModel codeModel,MessageListener messageListener) {
		this.codeModel = codeModel;
		this.messageListener = messageListener;
	}

	@Override
	public ObjectTypeFactoryGenModel apply(Collection<ComplexType> source,BaseGenModel target) throws InvalidAPIException {
		ObjectTypeFactoryGenModel model = new ObjectTypeFactoryGenModel();
		model.setPrintModTime(codeModel.isPrintModTime());
		model.setTypeName(DEFAULT_CLASS_NAME);
		model.setFullPackage(codeModel.getBaseDataPkg());
		model.setRESTServiceFilePath(codeModel.getFilePath());
		model.setRESTServiceFileLastModified(codeModel.getModTime());
		if (!source.isEmpty()) {
			ObjectTypeGenModel objectType;
			for (ComplexType complexType : source) {
				// Found by equality or, failing that, by name, through CodeModel.findObjectType;
				// each source type needs a registered model here.
				objectType = codeModel.findObjectType(complexType);
				StringPair createType = new StringPair(objectType.getTypeName(),
						GeneratorUtil.getJavaTypeFullName(objectType.getFullPackage(), objectType.getTypeName()));
				model.getCreatableTypes().add(createType);
			}
			// Sorted with Comparator.comparing on getElement1, so the output order does not depend
			// on the source collection's iteration order.
			model.getCreatableTypes().sort(Comparator.comparing(StringPair::getElement1));
		}
		return model;
	}

}
