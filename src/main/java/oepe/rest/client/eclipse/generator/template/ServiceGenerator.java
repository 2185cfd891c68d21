/*
 * Generates the full source of a class for a single REST path described by a ServiceGenModel, with
 * one method per entry in its method list. The order is: package line, import location mark, fixed
 * type registrations, a Javadoc naming the path and the REST Service file, the method bodies, then
 * model.done(). Each method body either opens a ClientContext and builds a path call chain, or
 * forwards to a delegated method.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ServiceGenModel;

public class ServiceGenerator
{
  protected static String nl;
  /**
   * This is synchronized because nl is shared static state that holds the requested separator only
   * while the constructor runs. A plain new sees null there and falls back to line.separator.
   */
  public static synchronized ServiceGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ServiceGenerator result = new ServiceGenerator();
    nl = null;
    return result;
  }

  /**
   * Field initializers run in declaration order, so NL has to stay above the TEXT constants that
   * concatenate it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Class generated for the '";
  protected final String TEXT_4 = "' path defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_5 = " (last modified: ";
  protected final String TEXT_6 = ")";
  protected final String TEXT_7 = NL + " */" + NL + "public class ";
  protected final String TEXT_8 = " {";
  protected final String TEXT_9 = NL + "  ";
  protected final String TEXT_10 = NL + "  public ";
  protected final String TEXT_11 = "<";
  protected final String TEXT_12 = "> ";
  protected final String TEXT_13 = "(";
  protected final String TEXT_14 = ") throws ";
  protected final String TEXT_15 = " {";
  protected final String TEXT_16 = NL + "  public ";
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = "(";
  protected final String TEXT_19 = ") throws ";
  protected final String TEXT_20 = " {";
  protected final String TEXT_21 = NL + "    try (";
  protected final String TEXT_22 = " context = ";
  protected final String TEXT_23 = ".INSTANCE.create(";
  protected final String TEXT_24 = ".CONNECTION_NAME)) {" + NL;
  protected final String TEXT_25 = "      ";
  protected final String TEXT_26 = "      return";
  protected final String TEXT_27 = " ";
  protected final String TEXT_28 = ".INSTANCE.";
  protected final String TEXT_29 = "(context).path(context.getConnectionPath())";
  protected final String TEXT_30 = NL + "        .";
  protected final String TEXT_31 = "(";
  protected final String TEXT_32 = ", ";
  protected final String TEXT_33 = ")";
  protected final String TEXT_34 = ";" + NL + "    }";
  protected final String TEXT_35 = "      return ";
  protected final String TEXT_36 = "(";
  protected final String TEXT_37 = ", ";
  protected final String TEXT_38 = ");";
  protected final String TEXT_39 = NL + "  }";
  protected final String TEXT_40 = NL + "}";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     ServiceGenModel model = (ServiceGenModel) argument; 
		ParametersGenerator genArguments = new ParametersGenerator();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    // The mark sits directly after the package statement, and the three fixed types are registered
    // right after it, before any text that uses them.
    model.markImportLocation(NL, stringBuffer);
    model.importType("java.util.Collection");
model.importType("oracle.eclipse.tools.rest.runtime.client.ClientContext");
model.importType("java.lang.Exception");
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getName());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(model.getRESTServiceFilePath());
     if (model.isPrintModTime()) {
    stringBuffer.append(TEXT_5);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_6);
     } 
    stringBuffer.append(TEXT_7);
    stringBuffer.append(model.getTypeName());
    stringBuffer.append(TEXT_8);
     for (int i = 0; i < model.getMethods().size(); i++){ 
     ServiceGenModel.MethodGenModel method = model.getMethods().get(i);
     // Methods after the first are preceded by a newline and two spaces. Since the previous method
     // ends with "  }" and the next header starts on a new line, this leaves a line holding only
     // indentation between them.
     if (i > 0) { 
    stringBuffer.append(TEXT_9);
     } 
     if (method.isMultiple()) { 
    stringBuffer.append(TEXT_10);
    stringBuffer.append(model.getImportedType("java.util.Collection"));
    stringBuffer.append(TEXT_11);
    stringBuffer.append(model.getImportedType(method.getType()));
    stringBuffer.append(TEXT_12);
    stringBuffer.append(method.getMethodName());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(genArguments.generate(method.getParameters()));
    stringBuffer.append(TEXT_14);
    stringBuffer.append(model.getImportedType("java.lang.Exception"));
    stringBuffer.append(TEXT_15);
     } else { 
    stringBuffer.append(TEXT_16);
    stringBuffer.append(model.getImportedType(method.getType()));
    stringBuffer.append(TEXT_17);
    stringBuffer.append(method.getMethodName());
    stringBuffer.append(TEXT_18);
    stringBuffer.append(genArguments.generate(method.getParameters()));
    stringBuffer.append(TEXT_19);
    stringBuffer.append(model.getImportedType("java.lang.Exception"));
    stringBuffer.append(TEXT_20);
    }
     // A null delegate name makes the method call the service itself. For a non-void type it
     // writes try (ClientContext context = F.INSTANCE.create(U.CONNECTION_NAME)) { return
     // P.INSTANCE.m(context).path(context.getConnectionPath())...; } where F, U and P are the
     // imported names of the method's context factory, service util and path factory types.
     if (method.getDelegatedMethodName() == null){ 
    stringBuffer.append(TEXT_21);
    stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.client.ClientContext"));
    stringBuffer.append(TEXT_22);
    stringBuffer.append(model.getImportedType(method.getContextFactoryType()));
    stringBuffer.append(TEXT_23);
    stringBuffer.append(model.getImportedType(method.getServiceUtilType()));
    stringBuffer.append(TEXT_24);
     // The void test compares the raw type string, not its imported name. Void methods get
     // indentation where return would go.
     if ("void".equals(method.getType())) { 
    stringBuffer.append(TEXT_25);
     } else { 
    stringBuffer.append(TEXT_26);
     } 
    stringBuffer.append(TEXT_27);
    stringBuffer.append(model.getImportedType(method.getPathFactoryType()));
    stringBuffer.append(TEXT_28);
    stringBuffer.append(method.getPathFactoryMethod());
    stringBuffer.append(TEXT_29);
     for (oepe.rest.client.eclipse.generator.ServiceGenModel.ChainedMethodGenModel chainedMethod: method.getChainedMethods()){ 
    stringBuffer.append(TEXT_30);
    stringBuffer.append(chainedMethod.getName());
    stringBuffer.append(TEXT_31);
     // Arguments are copied verbatim and joined with ", ", so each one must already be valid Java
     // expression text.
     for (int j = 0; j < chainedMethod.getArguments().size(); j ++) { if (j > 0){ 
    stringBuffer.append(TEXT_32);
     } 
    stringBuffer.append(chainedMethod.getArguments().get(j));
     } 
    stringBuffer.append(TEXT_33);
     } 
    stringBuffer.append(TEXT_34);
     } else { 
     // Delegation forwards to another method with the listed arguments and returns its result
     // unless the type is void. No context is opened.
     if (!"void".equals(method.getType())) { 
    stringBuffer.append(TEXT_35);
     } 
    stringBuffer.append(method.getDelegatedMethodName());
    stringBuffer.append(TEXT_36);
    
     for (int j = 0; j < method.getDelegatedMethodArguments().size(); j ++) { if (j > 0){ 
    stringBuffer.append(TEXT_37);
     } 
    stringBuffer.append(method.getDelegatedMethodArguments().get(j));
     } 
    stringBuffer.append(TEXT_38);
     } 
    stringBuffer.append(TEXT_39);
     } 
    stringBuffer.append(TEXT_40);
    
// done() is called only after the last type name has been requested and the class brace is closed.
model.done();

    return stringBuffer.toString();
  }
}
