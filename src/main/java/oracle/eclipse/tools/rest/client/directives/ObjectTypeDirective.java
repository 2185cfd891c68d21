/*
 * Builds the data-type generator model for one complex API type. The class name is derived from
 * the type's name by underscore normalisation and capitalisation, then "Object" is appended. The
 * model is placed in the base package plus "datatype", with file path and modification time copied
 * from the CodeModel.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.Objects;

import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;

import oracle.eclipse.tools.type.ComplexType;

public class ObjectTypeDirective implements Directive<ComplexType,ObjectTypeGenModel,ObjectTypeGenModel> {
	
	static final String OBJECT_SUFFIX = "Object";  //$NON-NLS-1$
	static final String PKG_SUFFIX = "datatype"; //$NON-NLS-1$

	CodeModel codeModel;
	MessageListener messageListener;
	
	public ObjectTypeDirective(CodeModel codeModel,MessageListener messageListener) {
		this.codeModel = codeModel;
		this.messageListener = messageListener;
	}

	@Override public ObjectTypeGenModel apply(ComplexType source,ObjectTypeGenModel target) throws InvalidAPIException {
		String typeName;
		ObjectTypeGenModel model = new ObjectTypeGenModel();
		String typeNamePrefix = toTypeNamePrefix(source.getName());
		typeName = initClassName(typeNamePrefix);		
		model.setPrintModTime(codeModel.isPrintModTime());
		model.setName(source.getName());
		model.setFullPackage(initPackageName());
		model.setTypeName(typeName);
		model.setRESTServiceFilePath(codeModel.getFilePath());
		model.setRESTServiceFileLastModified(codeModel.getModTime());
		// The model is flagged for annotation only when the derived prefix differs from the source
		// type's name.
		model.setAnnotateType(!Objects.equals(typeNamePrefix,model.getName()));
		return model;
	}
	
	/**
	 * If the source name starts with '_' and the conversions dropped it, the underscore is
	 * restored. This expects a non-empty name, since charAt(0) is read.
	 */
	private String toTypeNamePrefix(String defaultName) {
		String name = GeneratorUtil.makeClassName(defaultName);
		name = StringUtils.substitute(name, ".", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		name = StringUtils.substitute(name, "-", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		name = toCamelCase(name);
		name = StringUtils.initCap(name);
		// Handle javaEE style private internal classes
		if (defaultName.charAt(0) == '_' && name.charAt(0) != '_') {
			name = '_' + name;
		}
		return name;
	}

	private String initClassName(String typeNamePrefix) {
		return typeNamePrefix + OBJECT_SUFFIX;
	}
	
	public String initPackageName() {
		return codeModel.getPkg() + "." + PKG_SUFFIX; //$NON-NLS-1$
	}
	
	/**
	 * Despite the name, this splits on '_' after turning '-' and ' ' into '_', then rejoins with
	 * '_', e.g. "a-b c" gives "a_b_c". A lowercase single part returns the input unchanged, e.g.
	 * "abc".
	 */
	private static String toCamelCase(String in) {
		String string = StringUtils.substitute(in, "-", "_");
		string = StringUtils.substitute(string, " ", "_");
		String[] parts = string.split("_"); //$NON-NLS-1$
		if (string.toUpperCase().equals(string) || parts.length > 1) {
			StringBuilder sb = new StringBuilder();
			for (String part : parts) {
				sb.append('_').append(part);
			}
			return sb.substring(1);
		}
		return in;
	}
}
