/*
 * Renders one query-parameter annotation as a string from a ParameterGenModel, ready to be spliced
 * into generated source. create passes a line separator through the static nl field just long
 * enough for the NL initializer to read it. generate registers the annotation type with the parent
 * model and then writes the name and an optional value.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.ParameterGenModel;

public class QueryParameterGenerator
{
  protected static String nl;
  public static synchronized QueryParameterGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    QueryParameterGenerator result = new QueryParameterGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "@";
  protected final String TEXT_2 = "(name=\"";
  protected final String TEXT_3 = "\"";
  protected final String TEXT_4 = ", value=\"";
  protected final String TEXT_5 = "\"";
  protected final String TEXT_6 = ")";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     ParameterGenModel pmodel = (ParameterGenModel) argument; 
    pmodel.getParent().importType("oracle.eclipse.tools.rest.runtime.restapi.QueryParameter");
    stringBuffer.append(TEXT_1);
    stringBuffer.append(pmodel.getParent().getImportedType("oracle.eclipse.tools.rest.runtime.restapi.QueryParameter"));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(pmodel.getQueryVariable().getElement1());
    stringBuffer.append(TEXT_3);
     // The value part is optional. For example, element1 "id" with a null element2 gives
     // @QueryParameter(name="id"), with the annotation written however getImportedType returns it.
     // An element2 of "5" adds , value="5".
     if (pmodel.getQueryVariable().getElement2() != null){ 
    stringBuffer.append(TEXT_4);
    stringBuffer.append(pmodel.getQueryVariable().getElement2());
    stringBuffer.append(TEXT_5);
     } 
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}
