/*
 * Generates the full source of one Java class whose methods cover every method of every
 * ServiceGenModel held by a ServiceClassGenModel. It writes the package line, marks the import
 * location and registers the fixed types it uses. It then appends a Javadoc header, the class
 * opening and one method per model method, closes the class and calls model.done(). Each method
 * either opens a ClientContext in try-with-resources and builds a path call chain, or forwards to
 * a delegated method. Every type name written comes from model.getImportedType.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ServiceClassGenModel;
import oepe.rest.client.eclipse.generator.ServiceGenModel;

public class ServiceClassGenerator
{
  protected static String nl;
  public static synchronized ServiceClassGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ServiceClassGenerator result = new ServiceClassGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Service class generated to expose requests defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_4 = " (last modified: ";
  protected final String TEXT_5 = ")";
  protected final String TEXT_6 = NL + " */" + NL + "public class ";
  protected final String TEXT_7 = " {";
  protected final String TEXT_8 = NL;
  protected final String TEXT_9 = NL + "  public ";
  protected final String TEXT_10 = "<";
  protected final String TEXT_11 = "> ";
  protected final String TEXT_12 = "(";
  protected final String TEXT_13 = ") throws ";
  protected final String TEXT_14 = " {";
  protected final String TEXT_15 = NL + "  public ";
  protected final String TEXT_16 = " ";
  protected final String TEXT_17 = "(";
  protected final String TEXT_18 = ") throws ";
  protected final String TEXT_19 = " {";
  protected final String TEXT_20 = NL + "    try (";
  protected final String TEXT_21 = " context = ";
  protected final String TEXT_22 = ".INSTANCE.create(";
  protected final String TEXT_23 = ".CONNECTION_NAME)) {" + NL;
  protected final String TEXT_24 = "      ";
  protected final String TEXT_25 = "      return";
  protected final String TEXT_26 = " ";
  protected final String TEXT_27 = ".INSTANCE.";
  protected final String TEXT_28 = "(context).path(context.getConnectionPath())";
  protected final String TEXT_29 = NL + "        .";
  protected final String TEXT_30 = "(";
  protected final String TEXT_31 = ", ";
  protected final String TEXT_32 = ")";
  protected final String TEXT_33 = ";" + NL + "    }";
  protected final String TEXT_34 = "      return ";
  protected final String TEXT_35 = "(";
  protected final String TEXT_36 = ", ";
  protected final String TEXT_37 = ");";
  protected final String TEXT_38 = NL + "  }";
  protected final String TEXT_39 = NL + "}";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     ServiceClassGenModel model = (ServiceClassGenModel) argument; 
		ParametersGenerator genArguments = new ParametersGenerator();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    // The mark is placed directly after the package statement and before any importType call. The
    // fixed types follow, and per-method types are requested later through getImportedType.
    model.markImportLocation(NL, stringBuffer);
    model.importType("java.lang.Exception");
model.importType("java.util.Collection");
model.importType("oracle.eclipse.tools.rest.runtime.client.ClientContext");
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getRESTServiceFilePath());
     // The modification time is optional, so without it the Javadoc line ends right after the
     // service file path.
     if (model.isPrintModTime()) {
    stringBuffer.append(TEXT_4);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_5);
     } 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(model.getTypeName());
    stringBuffer.append(TEXT_7);
     // first stays true until a method has been written, so no blank line comes before the first
     // one, even when the leading services have no methods. For example, services with 2 and 1
     // methods get a blank line only before the second and third methods.
     boolean first = true; 
     for (int j = 0; j < model.getServices().size(); j++){ 
  ServiceGenModel service = model.getServices().get(j);
 for (int i = 0; i < service.getMethods().size(); i++){ 
     ServiceGenModel.MethodGenModel method = service.getMethods().get(i);
     if (!first && (i > 0 || j > 0)) {
    stringBuffer.append(TEXT_8);
     }
     first = false;
   // A multiple result is declared as Collection<T> and a single one as a plain T. Both headers
   // declare throws Exception and open the body brace.
   if (method.isMultiple()) {
    stringBuffer.append(TEXT_9);
    stringBuffer.append(model.getImportedType("java.util.Collection"));
    stringBuffer.append(TEXT_10);
    stringBuffer.append(model.getImportedType(method.getType()));
    stringBuffer.append(TEXT_11);
    stringBuffer.append(method.getMethodName());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(genArguments.generate(method.getParameters()));
    stringBuffer.append(TEXT_13);
    stringBuffer.append(model.getImportedType("java.lang.Exception"));
    stringBuffer.append(TEXT_14);
     } else {
    stringBuffer.append(TEXT_15);
    stringBuffer.append(model.getImportedType(method.getType()));
    stringBuffer.append(TEXT_16);
    stringBuffer.append(method.getMethodName());
    stringBuffer.append(TEXT_17);
    stringBuffer.append(genArguments.generate(method.getParameters()));
    stringBuffer.append(TEXT_18);
    stringBuffer.append(model.getImportedType("java.lang.Exception"));
    stringBuffer.append(TEXT_19);
    }
     // When there is no delegate, the body opens the context from the method's context factory,
     // using the CONNECTION_NAME constant of its service util type. It then returns the result of
     // the path factory chain. Void methods get indentation in place of return.
     if (method.getDelegatedMethodName() == null){ 
    stringBuffer.append(TEXT_20);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContext"));
    stringBuffer.append(TEXT_21);
    stringBuffer.append(model.getImportedType(method.getContextFactoryType()));
    stringBuffer.append(TEXT_22);
    stringBuffer.append(model.getImportedType(method.getServiceUtilType()));
    stringBuffer.append(TEXT_23);
     if ("void".equals(method.getType())) { 
    stringBuffer.append(TEXT_24);
     } else { 
    stringBuffer.append(TEXT_25);
     } 
    stringBuffer.append(TEXT_26);
    stringBuffer.append(model.getImportedType(method.getPathFactoryType()));
    stringBuffer.append(TEXT_27);
    stringBuffer.append(method.getPathFactoryMethod());
    stringBuffer.append(TEXT_28);
     // Each chained call goes on its own line with its arguments joined by ", " exactly as given.
     // For example, name "query" with arguments "a" and "b" gives .query(a, b), and an empty
     // argument list gives .query().
     for (oepe.rest.client.eclipse.generator.ServiceGenModel.ChainedMethodGenModel chainedMethod: method.getChainedMethods()){ 
    stringBuffer.append(TEXT_29);
    stringBuffer.append(chainedMethod.getName());
    stringBuffer.append(TEXT_30);
     for (int a = 0; a < chainedMethod.getArguments().size(); a ++) { if (a > 0){ 
    stringBuffer.append(TEXT_31);
     } 
    stringBuffer.append(chainedMethod.getArguments().get(a));
     } 
    stringBuffer.append(TEXT_32);
     } 
    stringBuffer.append(TEXT_33);
     } else { 
     if (!"void".equals(method.getType())) { 
    stringBuffer.append(TEXT_34);
     } 
    stringBuffer.append(method.getDelegatedMethodName());
    stringBuffer.append(TEXT_35);
    
     for (int c = 0; c < method.getDelegatedMethodArguments().size(); c ++) { if (c > 0){ 
    stringBuffer.append(TEXT_36);
     } 
    stringBuffer.append(method.getDelegatedMethodArguments().get(c));
     } 
    stringBuffer.append(TEXT_37);
     } 
    stringBuffer.append(TEXT_38);
     } } 
    stringBuffer.append(TEXT_39);
    
// done() is called only after the closing class brace, once every type this class needs has been
// requested.
model.done();

    return stringBuffer.toString();
  }
}
