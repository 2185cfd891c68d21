/*
 * Builds the Java source text of a public interface that extends the runtime ObjectType,
 * describing one data type through annotated getter and setter declarations. generate reads an
 * ObjectTypeGenModel. The header Javadoc quotes getName, the optional type-level annotations
 * @DataType, @AttributeOrder and @UniqueIndex come next, and the interface itself is named by
 * getTypeName. Each attribute then contributes a getter and a setter whose annotations are chosen
 * by the same conditions, so the two match. create fixes NL for the TEXT_ pieces, and every type
 * name written comes from the model's getImportedType.
 */
package oepe.rest.client.eclipse.generator.template;

import java.util.List;

import oepe.rest.client.eclipse.generator.ObjectTypeGenModel;

import oracle.eclipse.tools.rest.client.directives.StringUtils;

@SuppressWarnings("all")
public class ObjectTypeGenerator
{
  /**
   * Set only while create builds an instance, so the NL initializer can read it. Synchronized
   * create keeps concurrent calls from mixing separators, and instances made with new use the
   * system line.separator.
   */
  protected static String nl;
  public static synchronized ObjectTypeGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ObjectTypeGenerator result = new ObjectTypeGenerator();
    nl = null;
    return result;
  }

  /**
   * Must precede the TEXT_ fields, whose initializers use it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Interface generated for the '";
  protected final String TEXT_4 = "' data type defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_5 = " (last modified: ";
  protected final String TEXT_6 = ")";
  protected final String TEXT_7 = NL + " */";
  protected final String TEXT_8 = NL + "@";
  protected final String TEXT_9 = "(name=\"";
  protected final String TEXT_10 = "\")";
  protected final String TEXT_11 = NL + "@";
  protected final String TEXT_12 = "({";
  protected final String TEXT_13 = ", ";
  protected final String TEXT_14 = "\"";
  protected final String TEXT_15 = "\"";
  protected final String TEXT_16 = "})";
  protected final String TEXT_17 = NL + "@";
  protected final String TEXT_18 = "({";
  protected final String TEXT_19 = ", ";
  protected final String TEXT_20 = "\"";
  protected final String TEXT_21 = "\"";
  protected final String TEXT_22 = "})";
  protected final String TEXT_23 = NL + "public interface ";
  protected final String TEXT_24 = " extends ";
  protected final String TEXT_25 = " {";
  /**
   * Written in place of all getters and setters when the model has no attributes, so the interface
   * body is never empty.
   */
  protected final String TEXT_26 = NL + "  // The data type doesn't have any attributes.";
  protected final String TEXT_27 = NL + "  ";
  protected final String TEXT_28 = NL + "  @";
  protected final String TEXT_29 = NL + "  @";
  protected final String TEXT_30 = "(type=";
  protected final String TEXT_31 = ".class, multiple=true";
  protected final String TEXT_32 = ", name=\"";
  protected final String TEXT_33 = "\"";
  protected final String TEXT_34 = ", format=\"";
  protected final String TEXT_35 = "\"";
  protected final String TEXT_36 = ")";
  protected final String TEXT_37 = NL + "  ";
  protected final String TEXT_38 = "<";
  protected final String TEXT_39 = "> ";
  protected final String TEXT_40 = "();";
  protected final String TEXT_41 = NL + "  @";
  protected final String TEXT_42 = "(";
  protected final String TEXT_43 = "name=\"";
  protected final String TEXT_44 = "\"";
  protected final String TEXT_45 = ", ";
  protected final String TEXT_46 = "format=\"";
  protected final String TEXT_47 = "\"";
  protected final String TEXT_48 = ")";
  protected final String TEXT_49 = NL + "  ";
  protected final String TEXT_50 = " ";
  protected final String TEXT_51 = "();";
  protected final String TEXT_52 = NL + "  ";
  protected final String TEXT_53 = NL + "  @";
  protected final String TEXT_54 = NL + "  @";
  protected final String TEXT_55 = "(type=";
  protected final String TEXT_56 = ".class, multiple=true";
  protected final String TEXT_57 = ", name=\"";
  protected final String TEXT_58 = "\"";
  protected final String TEXT_59 = ", format=\"";
  protected final String TEXT_60 = "\"";
  /**
   * Closes the setter's annotation and starts its declaration on the next line.
   */
  protected final String TEXT_61 = ")" + NL + "  void ";
  protected final String TEXT_62 = "(";
  protected final String TEXT_63 = "<";
  protected final String TEXT_64 = "> value);";
  protected final String TEXT_65 = NL + "  @";
  protected final String TEXT_66 = "(";
  protected final String TEXT_67 = "name=\"";
  protected final String TEXT_68 = "\"";
  protected final String TEXT_69 = ", ";
  protected final String TEXT_70 = "format=\"";
  protected final String TEXT_71 = "\"";
  protected final String TEXT_72 = ")";
  protected final String TEXT_73 = NL + "  void ";
  protected final String TEXT_74 = "(";
  protected final String TEXT_75 = " value);";
  protected final String TEXT_76 = NL + "}";

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    // An argument that is not an ObjectTypeGenModel fails here with a ClassCastException. Unlike
    // the two factory generators, no type name is set on the model; the interface name is read
    // from getTypeName.
    ObjectTypeGenModel model = (ObjectTypeGenModel)argument;
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    
    // The import marker sits after the package line. All six types the output may need are
    // imported before the first getImportedType lookup, whether or not the annotations that use
    // them are written.
    model.markImportLocation(NL, stringBuffer);
    
    model.importType("oracle.eclipse.tools.rest.runtime.datatype.DataType");
    model.importType("oracle.eclipse.tools.rest.runtime.datatype.AttributeOrder");
    model.importType("oracle.eclipse.tools.rest.runtime.datatype.ObjectType");
    model.importType("oracle.eclipse.tools.rest.runtime.datatype.UniqueIndex");
    model.importType("oracle.eclipse.tools.rest.runtime.restapi.ExcludedAttribute");
    model.importType("java.util.Collection");
    
    stringBuffer.append(TEXT_3);
    // getName goes into the Javadoc as is, without the unescapeEscapeJava call used for names
    // written inside annotation string literals.
    stringBuffer.append(model.getName());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(model.getRESTServiceFilePath());
    if (model.isPrintModTime())
    {
    stringBuffer.append(TEXT_5);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_6);
    }
    stringBuffer.append(TEXT_7);
    
  // With type annotation on, the interface gets @DataType(name="<name>"). Each value quoted in an
  // annotation below passes through StringUtils.unescapeEscapeJava in the same way.
  if (model.isAnnotateType())
  {
    stringBuffer.append(TEXT_8);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.DataType"));
    stringBuffer.append(TEXT_9);
    stringBuffer.append(StringUtils.unescapeEscapeJava(model.getName()));
    stringBuffer.append(TEXT_10);
    
  }
  if (model.isOrderedAttributes())
  {
    stringBuffer.append(TEXT_11);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.AttributeOrder"));
    stringBuffer.append(TEXT_12);
    
  // Lists every attribute name in model order, comma-separated after the first. Attributes a and b
  // give @AttributeOrder({"a", "b"}); with no attributes the result is @AttributeOrder({}).
  for (int i = 0; i < model.getAttributes().size(); i++)
  {
    ObjectTypeGenModel.AttributeGenModel attribute = model.getAttributes().get(i);
    if (i > 0)
    {
    stringBuffer.append(TEXT_13);
    }
    stringBuffer.append(TEXT_14);
    stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getName()));
    stringBuffer.append(TEXT_15);
    
  }

    stringBuffer.append(TEXT_16);
    
  }
    
  // One @UniqueIndex per list, each entry made safe for its string literal. For example, ["id",
  // "code"] gives @UniqueIndex({"id", "code"}).
  for (List<String> uniqueIndex : model.getUniqueIndexes())
  {
    stringBuffer.append(TEXT_17);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.UniqueIndex"));
    stringBuffer.append(TEXT_18);
    
  for (int i = 0; i < uniqueIndex.size(); i++)
  {
    if (i > 0)
    {
    stringBuffer.append(TEXT_19);
    }
    stringBuffer.append(TEXT_20);
    stringBuffer.append(StringUtils.unescapeEscapeJava(uniqueIndex.get(i)));
    stringBuffer.append(TEXT_21);
    
  }

    stringBuffer.append(TEXT_22);
    
  }

    stringBuffer.append(TEXT_23);
    stringBuffer.append(model.getTypeName());
    stringBuffer.append(TEXT_24);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.ObjectType"));
    stringBuffer.append(TEXT_25);
    
  // Per attribute, the output is the getter with its annotations, a line holding two spaces, then
  // the setter with matching annotations. Each attribute after the first starts with one more such
  // line.
  if (!model.getAttributes().isEmpty())
  {
    final int max = model.getAttributes().size();
  for (int i = 0; i < max; i++)
  {
    ObjectTypeGenModel.AttributeGenModel attribute = model.getAttributes().get(i);
    if (i > 0)
    {
    stringBuffer.append(TEXT_27);
    }
    // Excluded attributes carry @ExcludedAttribute on both getter and setter, placed before any
    // @DataType.
    if (attribute.isExcluded())
    {
    stringBuffer.append(TEXT_28);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.ExcludedAttribute"));
    }
    // Multi-valued attributes always get @DataType, whatever isAnnotated returns. For element type
    // T the getter is Collection<T> getter();, with Collection's name also coming from the model.
    if (attribute.isMultiple())
    {
    stringBuffer.append(TEXT_29);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.DataType"));
    stringBuffer.append(TEXT_30);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_31);
      if (attribute.isAnnotateName())
      {
        stringBuffer.append(TEXT_32);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getName()));
        stringBuffer.append(TEXT_33);
      }
      // A null format leaves the format element out; any non-null format is written.
      if (attribute.getFormat() != null)
      {
        stringBuffer.append(TEXT_34);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getFormat()));
        stringBuffer.append(TEXT_35);
      }
    stringBuffer.append(TEXT_36);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(model.getImportedType("java.util.Collection"));
    stringBuffer.append(TEXT_38);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_39);
    stringBuffer.append(attribute.getGetterName());
    stringBuffer.append(TEXT_40);
    
    } else {
    
      // Single-valued attributes get @DataType only when isAnnotated. addComma adds ", " only when
      // a name was written before the format: name only gives (name="n"), format only gives
      // (format="f"), both give (name="n", format="f"), neither gives @DataType().
      if (attribute.isAnnotated())
      {
        boolean addComma;
        addComma = false;
    stringBuffer.append(TEXT_41);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.DataType"));
    stringBuffer.append(TEXT_42);
      if (attribute.isAnnotateName())
      {
        addComma = true;
        stringBuffer.append(TEXT_43);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getName()));
        stringBuffer.append(TEXT_44);
      }
      if (attribute.getFormat() != null)
      {
      if (addComma)
      {
        stringBuffer.append(TEXT_45);
      }
        stringBuffer.append(TEXT_46);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getFormat()));
        stringBuffer.append(TEXT_47);
      }
    stringBuffer.append(TEXT_48);
    
      }
    // Single-valued getters return the attribute's type directly, as T getter();.
    stringBuffer.append(TEXT_49);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_50);
    stringBuffer.append(attribute.getGetterName());
    stringBuffer.append(TEXT_51);
    
    }
    stringBuffer.append(TEXT_52);
    if (attribute.isExcluded())
    {
    stringBuffer.append(TEXT_53);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.ExcludedAttribute"));
    }
    // The multi-valued setter takes Collection<T> value and carries the same @DataType elements as
    // the getter, in the same order.
    if (attribute.isMultiple())
    {
    stringBuffer.append(TEXT_54);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.DataType"));
    stringBuffer.append(TEXT_55);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_56);
      if (attribute.isAnnotateName())
      {
        stringBuffer.append(TEXT_57);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getName()));
        stringBuffer.append(TEXT_58);
      }
      if (attribute.getFormat() != null)
      {
        stringBuffer.append(TEXT_59);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getFormat()));
        stringBuffer.append(TEXT_60);
      }
    stringBuffer.append(TEXT_61);
    stringBuffer.append(attribute.getSetterName());
    stringBuffer.append(TEXT_62);
    stringBuffer.append(model.getImportedType("java.util.Collection"));
    stringBuffer.append(TEXT_63);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_64);
    
    } else {
    
      // The single-valued setter repeats the getter's isAnnotated, name and comma rules, then
      // declares void setter(T value);.
      if (attribute.isAnnotated())
      {
        boolean addComma;
        addComma = false;
    stringBuffer.append(TEXT_65);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.DataType"));
    stringBuffer.append(TEXT_66);
      if (attribute.isAnnotateName())
      {
        addComma = true;
        stringBuffer.append(TEXT_67);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getName()));
        stringBuffer.append(TEXT_68);
      }
      if (attribute.getFormat() != null)
      {
      if (addComma)
      {
        stringBuffer.append(TEXT_69);
      }
        stringBuffer.append(TEXT_70);
        stringBuffer.append(StringUtils.unescapeEscapeJava(attribute.getFormat()));
        stringBuffer.append(TEXT_71);
      }
    stringBuffer.append(TEXT_72);
    
      }
    stringBuffer.append(TEXT_73);
    stringBuffer.append(attribute.getSetterName());
    stringBuffer.append(TEXT_74);
    stringBuffer.append(model.getImportedType(attribute.getType()));
    stringBuffer.append(TEXT_75);
    
    }
  }
  } else {
    stringBuffer.append(TEXT_26);
  }

    stringBuffer.append(TEXT_76);
    // done follows the interface's closing brace; the returned string is the buffer as it stands
    // after that call.
    model.done();
    return stringBuffer.toString();
  }
}
