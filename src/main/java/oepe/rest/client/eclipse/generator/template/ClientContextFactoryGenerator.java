/*
 * Builds the Java source text of a final class named LocalClientContextFactory that implements the
 * runtime ClientContextFactory interface. create fixes the line separator for a new instance,
 * whose TEXT_ constants are the fixed pieces of the output. generate then interleaves those pieces
 * with values read from a ClientContextFactoryGenModel. The model is given its type name and the
 * buffer before any type is imported, and every type name written comes from the model's
 * getImportedType. The generated class has two factory methods, create() and create(String
 * connectionName), which differ only in the delegated call.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ClientContextFactoryGenModel;

@SuppressWarnings("all")
public class ClientContextFactoryGenerator
{
  /**
   * Hands the caller's separator to the NL initializer of the single instance being built; it is
   * non-null only while create runs.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state: two concurrent calls could otherwise build
   * instances with each other's separator. Resetting nl to null afterwards means an instance made
   * with plain new falls back to the system line.separator property.
   */
  public static synchronized ClientContextFactoryGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ClientContextFactoryGenerator result = new ClientContextFactoryGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before every TEXT_ field, because their initializers concatenate NL and run in
   * textual order.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Client context factory generated for the paths defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_4 = " (last modified: ";
  protected final String TEXT_5 = ")";
  protected final String TEXT_6 = NL + " */" + NL + "public final class LocalClientContextFactory implements ";
  /**
   * Ends with "@" so that the name the model returns for java.lang.Override is appended directly
   * after it as the annotation on create().
   */
  protected final String TEXT_7 = " {" + NL + "  public static ClientContextFactory INSTANCE = new LocalClientContextFactory();" + NL + "  " + NL + "  private LocalClientContextFactory() {" + NL + "    // Not instantiable" + NL + "  }" + NL + "  " + NL + "  @";
  protected final String TEXT_8 = NL + "  public ClientContext create() {";
  protected final String TEXT_9 = NL + "    ";
  protected final String TEXT_10 = " context = ";
  protected final String TEXT_11 = ".INSTANCE.create();";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = NL + "    ";
  protected final String TEXT_14 = ".Properties.setMcsAdapter(context, true);";
  protected final String TEXT_15 = NL + "    context.registerObjectFactory(";
  protected final String TEXT_16 = ".INSTANCE);" + NL + "    return context;" + NL + "  }" + NL + "  " + NL + "  @";
  protected final String TEXT_17 = NL + "  public ClientContext create(String connectionName) {";
  protected final String TEXT_18 = NL + "    ";
  protected final String TEXT_19 = " context = ";
  protected final String TEXT_20 = ".INSTANCE.create(connectionName);";
  protected final String TEXT_21 = " ";
  protected final String TEXT_22 = NL + "    ";
  protected final String TEXT_23 = ".Properties.setMcsAdapter(context, true);";
  protected final String TEXT_24 = NL + "    context.registerObjectFactory(";
  protected final String TEXT_25 = ".INSTANCE);" + NL + "    return context;" + NL + "  }" + NL + "}";

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    // Any argument that is not a ClientContextFactoryGenModel fails here with a ClassCastException
    // before anything is built.
    ClientContextFactoryGenModel model = (ClientContextFactoryGenModel)argument;
    
    // The type name is set first, ahead of the package line and the import marker.
    model.setTypeName("LocalClientContextFactory");
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    
    // The marker is placed after the package statement and before the class Javadoc. The three
    // importType calls follow it, all before the first getImportedType lookup below.
    model.markImportLocation(NL, stringBuffer);
    
    model.importType("oracle.eclipse.tools.rest.runtime.client.ClientContext");
    model.importType("oracle.eclipse.tools.rest.runtime.client.ClientContextFactory");
    model.importType("java.lang.Override");
    
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getRESTServiceFilePath());
    // With modification time on, the Javadoc line reads " * <path> (last modified: <time>)";
    // otherwise it is just " * <path>".
    if (model.isPrintModTime())
    {
    stringBuffer.append(TEXT_4);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_5);
    }
    stringBuffer.append(TEXT_6);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContextFactory"));
    stringBuffer.append(TEXT_7);
    stringBuffer.append(model.getImportedType("java.lang.Override"));
    stringBuffer.append(TEXT_8);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContext"));
    stringBuffer.append(TEXT_10);
    stringBuffer.append(model.getImportedType(model.getClientContextFactoryType()));
    stringBuffer.append(TEXT_11);
    
      // When the MCS adapter is enabled, create() gets one more statement,
      // <factory>.Properties.setMcsAdapter(context, true);, between obtaining the context and
      // registering the object factory. TEXT_12 leaves a trailing space on the preceding line.
      if (model.isEnableMcsAdapter())
      {
        stringBuffer.append(TEXT_12);
        stringBuffer.append(TEXT_13);
        stringBuffer.append(model.getImportedType(model.getClientContextFactoryType()));
        stringBuffer.append(TEXT_14);
      }
    
    stringBuffer.append(TEXT_15);
    stringBuffer.append(model.getImportedType(model.getObjectTypeFactoryType()));
    stringBuffer.append(TEXT_16);
    stringBuffer.append(model.getImportedType("java.lang.Override"));
    // create(String connectionName) repeats the create() body, passing connectionName on to the
    // delegate factory's create.
    stringBuffer.append(TEXT_17);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContext"));
    stringBuffer.append(TEXT_19);
    stringBuffer.append(model.getImportedType(model.getClientContextFactoryType()));
    stringBuffer.append(TEXT_20);
    
      if (model.isEnableMcsAdapter())
      {
        stringBuffer.append(TEXT_21);
        stringBuffer.append(TEXT_22);
        stringBuffer.append(model.getImportedType(model.getClientContextFactoryType()));
        stringBuffer.append(TEXT_23);
      }
    
    stringBuffer.append(TEXT_24);
    stringBuffer.append(model.getImportedType(model.getObjectTypeFactoryType()));
    stringBuffer.append(TEXT_25);
    // done is the last model call, made after the closing brace is appended and before the buffer
    // is returned as a string.
    model.done();
    return stringBuffer.toString();
  }
}
