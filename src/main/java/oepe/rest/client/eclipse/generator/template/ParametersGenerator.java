/*
 * Turns a List of ParameterGenModel objects into the comma-separated parameter declarations of a
 * generated Java method. A first pass decides the layout and registers the Body import on each
 * visited parameter's parent. A second pass writes each parameter's annotation, imported type and
 * name. An empty list yields an empty string.
 */
package oepe.rest.client.eclipse.generator.template;

import java.util.List;

import oepe.rest.client.eclipse.generator.ParameterGenModel;

import oracle.eclipse.tools.rest.client.directives.StringUtils;

public class ParametersGenerator
{

  protected static String nl;
  /**
   * The constructor reads the static nl through the NL initializer, so nl is set just before
   * construction and cleared right after. Synchronization keeps concurrent calls from seeing each
   * other's separator.
   */
  public static synchronized ParametersGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    ParametersGenerator result = new ParametersGenerator();
    nl = null;
    return result;
  }

  /**
   * A plain new ParametersGenerator() sees nl as null and falls back to the system line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = ", ";
  protected final String TEXT_2 = "      ";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "@";
  protected final String TEXT_5 = "(\"";
  protected final String TEXT_6 = "\") ";
  protected final String TEXT_7 = " ";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List<?> models = (List) argument;
    
    // Without this guard an empty list would still run both loops for nothing; the result is ""
    // either way.
    if (!models.isEmpty())
    {
    	// If any parameter carries a query variable, representation or body, every parameter goes
    	// on its own line indented by six spaces; otherwise all stay on one line.
    	boolean hasAnnotatedParameter = false;
	    for (Object model: models)
	    {
	      ParameterGenModel parameter = (ParameterGenModel) model;
	      // The loop breaks at the first annotated parameter, so parameters after it are not
	      // visited here.
	      parameter.getParent().importType("oracle.eclipse.tools.rest.runtime.restapi.Body");
	      
	      if (parameter.getRepresentation() != null || parameter.getBody() != null || parameter.getQueryVariable() != null)
	      {
	      	hasAnnotatedParameter = true;
	      	break;
	      }
	    }
      
      RepresentationGenerator representationGenerator = new RepresentationGenerator();
      QueryParameterGenerator queryParameterGenerator = new QueryParameterGenerator();
	    for (int k = 0, max = models.size(); k < max; k++)
	    {
	      // A separator goes before every parameter but the first, so two plain parameters give
	      // "String a, int b".
	      if (k > 0)
	      {
	        stringBuffer.append(TEXT_1);
	      }
		    if (hasAnnotatedParameter)
		    {
		    	stringBuffer.append(NL);
		      stringBuffer.append(TEXT_2);
		    }
		    
	      ParameterGenModel parameter = (ParameterGenModel) models.get(k);		
		    // Only one annotation is written per parameter: a query variable wins over a
		    // representation, which wins over a body.
		    if (parameter.getQueryVariable() != null)
		    {
		      stringBuffer.append(queryParameterGenerator.generate(parameter));
		    }
		    else if (parameter.getRepresentation() != null)
		    {
		      stringBuffer.append(representationGenerator.generate(parameter.getRepresentation()));
		      stringBuffer.append(TEXT_3);
		    }
		    else if (parameter.getBody() != null)
		    {
		      stringBuffer.append(TEXT_4);
		      stringBuffer.append(parameter.getParent().getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Body"));
		      stringBuffer.append(TEXT_5);
		      // The body text is passed through StringUtils.unescapeEscapeJava before it is placed
		      // between the quotes.
		      stringBuffer.append(StringUtils.unescapeEscapeJava(parameter.getBody()));
		      stringBuffer.append(TEXT_6);
		    }
		    // Each parameter's type is written as getImportedType returns it for the parent.
		    stringBuffer.append(parameter.getParent().getImportedType(parameter.getType()));
		    stringBuffer.append(TEXT_7);
		    stringBuffer.append(parameter.getName());
	    }
    }
    
    return stringBuffer.toString();
  }
}
