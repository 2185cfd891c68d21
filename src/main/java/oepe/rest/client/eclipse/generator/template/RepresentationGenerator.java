/*
 * Builds a Representation annotation string from a RepresentationGenModel, writing only the
 * elements the model sets: type, multiple and attributes, in that order. The static nl hand-off in
 * create lets NL pick up a caller's separator. When the class is constructed directly, NL falls
 * back to the system line.separator.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.RepresentationGenModel;
import oracle.eclipse.tools.rest.client.directives.StringUtils;

public class RepresentationGenerator
{
  protected static String nl;
  public static synchronized RepresentationGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    RepresentationGenerator result = new RepresentationGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "@";
  protected final String TEXT_2 = "(";
  protected final String TEXT_3 = "type=";
  protected final String TEXT_4 = ".class";
  protected final String TEXT_5 = ", ";
  protected final String TEXT_6 = "multiple=true";
  protected final String TEXT_7 = ", ";
  protected final String TEXT_8 = "attributes=";
  protected final String TEXT_9 = "\"";
  protected final String TEXT_10 = "\"";
  protected final String TEXT_11 = "{";
  protected final String TEXT_12 = ", ";
  protected final String TEXT_13 = "\"";
  protected final String TEXT_14 = "\"";
  protected final String TEXT_15 = "}";
  protected final String TEXT_16 = ")";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     RepresentationGenModel rmodel = (RepresentationGenModel) argument; 
     // Records whether an element has already been written, so a comma goes only between elements.
     // With no type, multiple false and no attributes, the result is just the annotation name
     // followed by ().
     boolean first = false; 
    rmodel.getParent().importType("oracle.eclipse.tools.rest.runtime.restapi.Representation");
    stringBuffer.append(TEXT_1);
    stringBuffer.append(rmodel.getParent().getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Representation"));
    stringBuffer.append(TEXT_2);
     if (rmodel.getType() != null){ 
     first = true; 
    stringBuffer.append(TEXT_3);
    // The type is written as a class literal using the name the parent returns for it, e.g.
    // type=Foo.class.
    stringBuffer.append(rmodel.getParent().getImportedType(rmodel.getType()));
    stringBuffer.append(TEXT_4);
     } 
     if (rmodel.isMultiple()){ 
     if (first){ 
    stringBuffer.append(TEXT_5);
     } 
     first = true; 
    stringBuffer.append(TEXT_6);
     } 
     // Attributes are always written last, so first is not updated after them.
     if (!rmodel.getAttributes().isEmpty()){ 
     if (first){ 
    stringBuffer.append(TEXT_7);
     } 
    stringBuffer.append(TEXT_8);
     // One attribute is written as a plain string and several as an array. For example, ["a"]
     // gives attributes="a" and ["a","b"] gives attributes={"a", "b"}. Each value goes through
     // StringUtils.unescapeEscapeJava before it is quoted.
     if (rmodel.getAttributes().size() == 1){ 
    stringBuffer.append(TEXT_9);
    stringBuffer.append(StringUtils.unescapeEscapeJava(rmodel.getAttributes().get(0)));
    stringBuffer.append(TEXT_10);
     } else { 
    stringBuffer.append(TEXT_11);
     for (int i = 0; i < rmodel.getAttributes().size(); i++){ 
     if (i > 0){ 
    stringBuffer.append(TEXT_12);
     } 
    stringBuffer.append(TEXT_13);
    stringBuffer.append(StringUtils.unescapeEscapeJava(rmodel.getAttributes().get(i)));
    stringBuffer.append(TEXT_14);
     } 
    stringBuffer.append(TEXT_15);
     } 
     } 
    stringBuffer.append(TEXT_16);
    return stringBuffer.toString();
  }
}
