/*
 * Turns one API attribute into an attribute generation model for its owning object type, working
 * out the Java property name, accessor names and Java type name. apply drives the conversion and
 * uses getAttributeType to map the attribute's type through the shared CodeModel to a Java class
 * or a generated type.
 */
package oracle.eclipse.tools.rest.client.directives;

import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;

public class AttributeDirective implements 
    Directive<Attribute, ObjectTypeGenModel, ObjectTypeGenModel.AttributeGenModel> {

    CodeModel codeModel;
    MessageListener messageListener;
        
    public AttributeDirective(CodeModel codeModel, MessageListener messageListener) {
        this.codeModel = codeModel;
        this.messageListener = messageListener;
    }

    @Override
    public ObjectTypeGenModel.AttributeGenModel apply(Attribute attr, 
                                  ObjectTypeGenModel generatableType) throws InvalidAPIException {
        ObjectTypeGenModel.AttributeGenModel attrModel  = new ObjectTypeGenModel.AttributeGenModel();

        String attrName = attr.getName();
        attrModel.setName(attrName);

        // The raw name is cleaned into a bean name whose first letter is lower case; when that
        // differs from the raw name in any character, the attribute is flagged for a name
        // annotation.
        String cleanName = createJavaBeanName(attrName);
        cleanName = StringUtils.startWithLowerCase(cleanName);
        if(!cleanName.equals(attrName)) {
            attrModel.setAnnotateName(true);
        }

        attrModel.setType(getAttributeType(attr.getType()));
        attrModel.setMultiple(attr.isMultiple());
        // Accessor names are built from the cleaned name, not the raw one.
        attrModel.setGetterName(getGetterName(cleanName));
        attrModel.setSetterName(getSetterName(cleanName));
        attrModel.setExcluded(attr.isExcludeFromRepresentations());
        
        return attrModel;
    }

    private String createJavaBeanName(String name) {
        return GeneratorUtil.makeAttrName(name);
    }

    /**
     * Maps the type through the code model first. A simple type resolves to a Java class, written
     * as its short name when hasImportType is false and fully qualified otherwise. A type with a
     * generated object model becomes package.TypeName, and anything else falls back to the type's
     * own name. A null type yields null.
     */
    String getAttributeType(Type type) {
        if(type == null) {
            return null;
        }
        type = codeModel.toJavaType(type);
        if(type instanceof SimpleType) {
            String javaType = GeneratorUtil.getJavaTypeFromFullName(type.getName());
            Class typeClass = GeneratorUtil.getJavaType(javaType);
            if(typeClass != null) {
                String typeClassName = typeClass.getName();
                if(!GeneratorUtil.hasImportType(typeClassName))
                    return GeneratorUtil.getJavaTypeFromFullName(typeClassName);
                else
                    return typeClassName;
            }
        }
        ObjectTypeGenModel model =
            codeModel.findObjectType(type);
        if(model != null) {
            return model.getFullPackage()+"."+model.getTypeName();
        }
        return type.getName();
    }

    public boolean isStringType(String javaType) {
        return "String".equals(javaType);
    }

    public String getSetterName(String attrName) {
        return StringUtils.getSetterMethodName(attrName);
    }

    public String getGetterName(String attrName) {
        return StringUtils.getGetterMethodName(attrName);
    }
}
