/*
 * Builds the Java source of a final PathFactory class from a PathObjectFactoryGenModel. It writes
 * the package line and marks where imports go, registers the two runtime types it needs, then adds
 * a header comment naming the REST service file. For each creatable type it adds a create method.
 * Types are written through getImportedType, and done() is called once the whole body has been
 * built.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.PathObjectFactoryGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

public class PathObjectFactoryGenerator
{

  protected static String nl;
  /**
   * Sets the static nl only for the duration of one construction, as the NL initializer reads it;
   * it is reset to null afterwards.
   */
  public static synchronized PathObjectFactoryGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PathObjectFactoryGenerator result = new PathObjectFactoryGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  /**
   * Instance fields initialize in textual order, so NL is already set when TEXT_2 and the later
   * texts embed it.
   */
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Factory generated for the paths defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_4 = " (last modified: ";
  protected final String TEXT_5 = ")";
  protected final String TEXT_6 = NL + " */" + NL + "public final class PathFactory extends ";
  protected final String TEXT_7 = " {" + NL + "  public static PathFactory INSTANCE = new PathFactory();" + NL + "  " + NL + "  private PathFactory() {" + NL + "    // Not instantiable" + NL + "  }";
  protected final String TEXT_8 = NL + "  " + NL + "  public ";
  protected final String TEXT_9 = " create";
  protected final String TEXT_10 = "(";
  protected final String TEXT_11 = " context) {" + NL + "    return create(";
  protected final String TEXT_12 = ".class, context);" + NL + "  }";
  protected final String TEXT_13 = NL + "}";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    PathObjectFactoryGenModel model = (PathObjectFactoryGenModel) argument;
    // The type name is set before any output is written.
    model.setTypeName("PathFactory");

    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    
    // The import location is marked right after the package line, before any importType call.
    model.markImportLocation(NL, stringBuffer);
    model.importType("oracle.eclipse.tools.rest.runtime.client.ClientContext");
    model.importType("oracle.eclipse.tools.rest.runtime.restapi.PathObjectFactory");
    
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getRESTServiceFilePath());
    // The last-modified part of the header is written only when isPrintModTime is true.
    if (model.isPrintModTime())
    {
      stringBuffer.append(TEXT_4);
      stringBuffer.append(model.getRESTServiceFileLastModified());
      stringBuffer.append(TEXT_5);
    }
    stringBuffer.append(TEXT_6);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.PathObjectFactory"));
    stringBuffer.append(TEXT_7);
    
    // Element1 becomes the method-name suffix and element2 is the qualified type name. For
    // example, the pair ("Orders", "a.b.Orders"), with getImportedType returning Orders, yields
    // "public Orders createOrders(ClientContext context) { return create(Orders.class, context);
    // }".
    for (StringPair type: model.getCreatableTypes())
    {
      stringBuffer.append(TEXT_8);
      stringBuffer.append(model.getImportedType(type.getElement2()));
      stringBuffer.append(TEXT_9);
      stringBuffer.append(type.getElement1());
      stringBuffer.append(TEXT_10);
      stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContext"));
      stringBuffer.append(TEXT_11);
      stringBuffer.append(model.getImportedType(type.getElement2()));
      stringBuffer.append(TEXT_12);
    }
    stringBuffer.append(TEXT_13);
    
    // done() is called only after the closing brace and after every getImportedType call.
    model.done();
    return stringBuffer.toString();
  }
}
