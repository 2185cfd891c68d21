/*
 * Generates the source of a final, non-instantiable ServiceUtil class that exposes the model's
 * connection name as a public CONNECTION_NAME constant. It writes the package line and a Javadoc
 * naming the REST Service file. The last-modified time is included only when isPrintModTime is
 * set. The fixed class body comes last.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ServiceUtilGenModel;

import oracle.eclipse.tools.rest.client.directives.StringUtils;

public class ServiceUtilGenerator
{
  protected static String nl;
  public static synchronized ServiceUtilGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ServiceUtilGenerator result = new ServiceUtilGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL + NL + "/**" + NL + " * Service connection utility generated for the services defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_3 = " (last modified: ";
  protected final String TEXT_4 = ")";
  protected final String TEXT_5 = NL + " */" + NL + "public final class ServiceUtil {" + NL + "\tprivate ServiceUtil() {" + NL + "\t\t// Not instantiable" + NL + "\t}" + NL + NL + "\tpublic static final String CONNECTION_NAME = \"";
  protected final String TEXT_6 = "\"; //$NON-NLS-1$" + NL + "}";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     ServiceUtilGenModel model = (ServiceUtilGenModel) argument; 
  // The class name is fixed inside TEXT_5, so the model's type name is set to match before
  // anything is written.
  model.setTypeName("ServiceUtil"); 
    stringBuffer.append(TEXT_1);
    stringBuffer.append(model.getFullPackage());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(model.getRESTServiceFilePath());
     if (model.isPrintModTime()) {
    stringBuffer.append(TEXT_3);
    stringBuffer.append(model.getRESTServiceFileLastModified());
    stringBuffer.append(TEXT_4);
     } 
    stringBuffer.append(TEXT_5);
    // The connection name goes inside a Java string literal after passing through
    // StringUtils.unescapeEscapeJava.
    stringBuffer.append(StringUtils.unescapeEscapeJava(model.getConnectionName()));
    stringBuffer.append(TEXT_6);
    
// This class marks and registers no imports, yet done() is still called once its text is complete.
model.done();

    return stringBuffer.toString();
  }
}
