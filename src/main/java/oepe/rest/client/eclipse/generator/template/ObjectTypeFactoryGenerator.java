/*
 * Builds the Java source text of a final class named ObjectFactory that extends the runtime
 * ObjectTypeFactory, with a public INSTANCE and a private constructor. create fixes the line
 * separator for the new instance's TEXT_ constants. generate appends those constants around values
 * from an ObjectTypeFactoryGenModel, adding one factory method per creatable type.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ObjectTypeFactoryGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

@SuppressWarnings("all")
public class ObjectTypeFactoryGenerator
{
  protected static String nl;
  /**
   * nl is set only while the new instance's field initializers run, so NL picks it up.
   * Synchronized keeps concurrent calls from swapping separators, and an instance made with new
   * uses the system line.separator.
   */
  public static synchronized ObjectTypeFactoryGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ObjectTypeFactoryGenerator result = new ObjectTypeFactoryGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Factory generated for the data types defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_4 = " (last modified: ";
  protected final String TEXT_5 = ")";
  protected final String TEXT_6 = NL + " */" + NL + "public final class ObjectFactory extends ";
  protected final String TEXT_7 = " {" + NL + "  public static ObjectFactory INSTANCE = new ObjectFactory();" + NL + "  " + NL + "  private ObjectFactory() {" + NL + "    // Not instantiable" + NL + "  }";
  protected final String TEXT_8 = NL + "  " + NL + "  public ";
  protected final String TEXT_9 = " create";
  protected final String TEXT_10 = "() {" + NL + "    return create(";
  protected final String TEXT_11 = ".class);" + NL + "  }";
  protected final String TEXT_12 = NL + "}";

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    ObjectTypeFactoryGenModel model = (ObjectTypeFactoryGenModel)argument;
    
    model.setTypeName("ObjectFactory");
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    
    model.markImportLocation(NL, stringBuffer);
    
    model.importType("oracle.eclipse.tools.rest.runtime.datatype.ObjectTypeFactory");
    
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getRESTServiceFilePath());
    if (model.isPrintModTime())
    {
    stringBuffer.append(TEXT_4);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_5);
    }
    stringBuffer.append(TEXT_6);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.datatype.ObjectTypeFactory"));
    stringBuffer.append(TEXT_7);
    
  // Each StringPair gives one method. Element1 follows "create" in the method name, and element2
  // is passed to getImportedType for both the return type and the class literal. With element1
  // "Order" and a type the model renders as T, the output is public T createOrder() { return
  // create(T.class); }. An empty list leaves only INSTANCE and the constructor.
  for (StringPair type : model.getCreatableTypes())
  {
    stringBuffer.append(TEXT_8);
    stringBuffer.append(model.getImportedType(type.getElement2()));
    stringBuffer.append(TEXT_9);
    stringBuffer.append(type.getElement1());
    stringBuffer.append(TEXT_10);
    stringBuffer.append(model.getImportedType(type.getElement2()));
    stringBuffer.append(TEXT_11);
    
  }

    stringBuffer.append(TEXT_12);
    model.done();
    return stringBuffer.toString();
  }
}
