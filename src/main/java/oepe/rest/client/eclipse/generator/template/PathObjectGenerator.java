/*
 * Builds the Java source text of one interface for a single REST path, using the
 * PathObjectGenModel passed to generate. generate appends fixed text fragments, the TEXT_n fields,
 * into one StringBuffer, mixed with values taken from the model. The output holds, in order: the
 * package line, a Javadoc block, a PathValue annotation, the interface header, an optional nested
 * Request interface, a parent() or path(String) method, an optional invoke(), one getter per child
 * path, and the closing brace. Before any body text is written, the model is given the import
 * position through markImportLocation and is sent importType calls. Every type name after that is
 * written through getImportedType, and model.done() is called once the body is complete.
 * RepresentationGenerator and ParametersGenerator render the representation and parameter
 * fragments.
 */
package oepe.rest.client.eclipse.generator.template;

import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel.ChildPathGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel.PathVariableGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel.RequestGenModel;
import oepe.rest.client.eclipse.generator.RepresentationGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

import oracle.eclipse.tools.rest.client.directives.StringUtils;

public class PathObjectGenerator
{
  /**
   * Holds a line separator only while create is running. The NL field initializer reads it during
   * construction, and create clears it again afterwards. Because of that reset, a plain new
   * PathObjectGenerator() sees null and falls back to the system line separator.
   */
  protected static String nl;
  /**
   * Synchronized so that two threads calling create cannot overwrite each other's nl between
   * setting it and constructing the object.
   */
  public static synchronized PathObjectGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    PathObjectGenerator result = new PathObjectGenerator();
    nl = null;
    return result;
  }
  
  /**
   * Field initializers run in declaration order, so NL is fixed before every TEXT_n below is
   * built. Each fragment therefore embeds the separator chosen here.
   */
  public final String NL = (nl != null) ? nl : System.getProperties().getProperty( "line.separator" );
  
  /**
   * The TEXT_n fragments are appended by generate, each at its own point in the output. Changing
   * one alters only the text emitted at that position.
   */
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL;
  protected final String TEXT_3 = NL + NL + "/**" + NL + " * Interface generated for the '";
  protected final String TEXT_4 = "' path defined on the REST Service file:" + NL + " * ";
  protected final String TEXT_5 = " (last modified: ";
  protected final String TEXT_6 = ")";
  protected final String TEXT_7 = NL + " */" + NL + "@";
  protected final String TEXT_8 = "(value=\"";
  protected final String TEXT_9 = "\"";
  protected final String TEXT_10 = ", parameters=";
  protected final String TEXT_11 = "\"";
  protected final String TEXT_12 = "\"";
  protected final String TEXT_13 = "{";
  protected final String TEXT_14 = ", ";
  protected final String TEXT_15 = "\"";
  protected final String TEXT_16 = "\"";
  protected final String TEXT_17 = "}";
  protected final String TEXT_18 = ")" + NL + "public interface ";
  protected final String TEXT_19 = " extends ";
  protected final String TEXT_20 = " {";
  protected final String TEXT_21 = NL + "  @";
  protected final String TEXT_22 = NL + "  public static interface Request {";
  protected final String TEXT_23 = NL;
  protected final String TEXT_24 = NL + "    /**" + NL + "     * @return a not-<code>null</code>, unmodifiable collection of {@link ";
  protected final String TEXT_25 = "}s." + NL + "     * @throws ";
  protected final String TEXT_26 = NL + "     */";
  protected final String TEXT_27 = NL + "    @";
  protected final String TEXT_28 = "(";
  protected final String TEXT_29 = ".";
  protected final String TEXT_30 = ")";
  protected final String TEXT_31 = NL + "    @";
  protected final String TEXT_32 = "(name=\"";
  protected final String TEXT_33 = "\"";
  protected final String TEXT_34 = ", value=\"";
  protected final String TEXT_35 = "\"";
  protected final String TEXT_36 = ")";
  protected final String TEXT_37 = NL + "    @";
  protected final String TEXT_38 = "(name=\"";
  protected final String TEXT_39 = "\"";
  protected final String TEXT_40 = ", value=\"";
  protected final String TEXT_41 = "\"";
  protected final String TEXT_42 = ")";
  protected final String TEXT_43 = NL + "    @";
  protected final String TEXT_44 = "(representations=";
  protected final String TEXT_45 = ")";
  protected final String TEXT_46 = NL + "    @";
  protected final String TEXT_47 = "(" + NL + "      representations={";
  protected final String TEXT_48 = NL + "        ";
  protected final String TEXT_49 = ",";
  protected final String TEXT_50 = NL + "      }" + NL + "    )";
  protected final String TEXT_51 = NL + "    @";
  protected final String TEXT_52 = "(headers=@";
  protected final String TEXT_53 = "(name=\"";
  protected final String TEXT_54 = "\"";
  protected final String TEXT_55 = ", value=\"";
  protected final String TEXT_56 = "\"";
  protected final String TEXT_57 = "))";
  protected final String TEXT_58 = NL + "    @";
  protected final String TEXT_59 = "(representations=";
  protected final String TEXT_60 = ")";
  protected final String TEXT_61 = NL + "    @";
  protected final String TEXT_62 = "(";
  protected final String TEXT_63 = NL + "             representations=";
  protected final String TEXT_64 = ",";
  protected final String TEXT_65 = NL + "             representations={";
  protected final String TEXT_66 = NL + "               ";
  protected final String TEXT_67 = ",";
  protected final String TEXT_68 = NL + "             },";
  protected final String TEXT_69 = NL + "             headers=@";
  protected final String TEXT_70 = "(name=\"";
  protected final String TEXT_71 = "\"";
  protected final String TEXT_72 = ", value=\"";
  protected final String TEXT_73 = "\"";
  protected final String TEXT_74 = ")";
  protected final String TEXT_75 = NL + "             headers={";
  protected final String TEXT_76 = NL + "               @";
  protected final String TEXT_77 = "(name=\"";
  protected final String TEXT_78 = "\"";
  protected final String TEXT_79 = ", value=\"";
  protected final String TEXT_80 = "\"";
  protected final String TEXT_81 = ")";
  protected final String TEXT_82 = ",";
  protected final String TEXT_83 = NL + "             " + NL + "             }";
  protected final String TEXT_84 = NL + "    )";
  protected final String TEXT_85 = NL + "    ";
  protected final String TEXT_86 = "<";
  protected final String TEXT_87 = "> ";
  protected final String TEXT_88 = "(";
  protected final String TEXT_89 = ") throws ";
  protected final String TEXT_90 = ";";
  protected final String TEXT_91 = NL + "    ";
  protected final String TEXT_92 = " ";
  protected final String TEXT_93 = "(";
  protected final String TEXT_94 = ") throws ";
  protected final String TEXT_95 = ";";
  protected final String TEXT_96 = NL + "  }" + NL + "  ";
  protected final String TEXT_97 = NL + "  @";
  protected final String TEXT_98 = NL + "  ";
  protected final String TEXT_99 = " parent();";
  protected final String TEXT_100 = NL + "  /**" + NL + "   * Sets the value of the path for this object, overwriting the" + NL + "   * default value defined via the @PathValue annotation." + NL + "   *" + NL + "   * @param value a new path or <code>null</code> to use the default path" + NL + "   */";
  protected final String TEXT_101 = NL + "  ";
  protected final String TEXT_102 = " path(String value);";
  protected final String TEXT_103 = NL + NL + "  /**" + NL + "   * @return creates a new object that exposes the requests" + NL + "   *         defined for this path" + NL + "   */" + NL + "  Request invoke();";
  protected final String TEXT_104 = NL;
  protected final String TEXT_105 = NL;
  protected final String TEXT_106 = NL + "  /**";
  protected final String TEXT_107 = NL + "   * @param ";
  protected final String TEXT_108 = " the value for the path parameter '{";
  protected final String TEXT_109 = "}' defined on the REST API." + NL + "   *        If this object is not <code>null</code>, it will be converted to a string using its {@link #toString()} method." + NL + "   *        If it is <code>null</code>, an empty string is used instead.";
  protected final String TEXT_110 = NL + "   * @return the child {@link ";
  protected final String TEXT_111 = "}" + NL + "   */";
  protected final String TEXT_112 = NL + "  ";
  protected final String TEXT_113 = " ";
  protected final String TEXT_114 = "(";
  protected final String TEXT_115 = ", ";
  protected final String TEXT_116 = " ";
  protected final String TEXT_117 = ");";
  protected final String TEXT_118 = NL + "}";
  protected final String TEXT_119 = NL;

	/**
	 * The argument is cast directly to PathObjectGenModel, so any other type fails with a
	 * ClassCastException. New representation and parameter generators are created for each call,
	 * and the whole generated source is returned as one string.
	 */
	public String generate(Object argument)
	{
		StringBuffer stringBuffer = new StringBuffer();
		PathObjectGenModel model = (PathObjectGenModel) argument;
		RepresentationGenerator representationGenerator = new RepresentationGenerator();
		ParametersGenerator parametersGenerator = new ParametersGenerator();
		stringBuffer.append(TEXT_1);
		stringBuffer.append(model.getFullPackage());
		stringBuffer.append(TEXT_2);
		
// The import position is marked right after the package line, before any type is registered. The
// importType calls then declare the runtime annotation and interface types that the code below
// refers to through getImportedType.
model.markImportLocation(NL, stringBuffer);
model.importType("oracle.eclipse.tools.rest.runtime.restapi.PathValue");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.PathObject");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.RequestAccessor");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.RequestException");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.Action");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.Header");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.QueryParameter");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.Output");
model.importType("oracle.eclipse.tools.rest.runtime.restapi.Redirection");
model.importType("java.lang.Override");
model.importType("java.util.Collection");
		stringBuffer.append(TEXT_3);
		stringBuffer.append(model.getName());
		stringBuffer.append(TEXT_4);
		stringBuffer.append(model.getRESTServiceFilePath());
		// The modification time is added to the Javadoc only when the model asks for it. Otherwise
		// the file path line ends directly.
		if( model.isPrintModTime() ) { 
		stringBuffer.append(TEXT_5);
		stringBuffer.append(model.getRESTServiceFileLastModified());
		stringBuffer.append(TEXT_6);
		}
		stringBuffer.append(TEXT_7);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.PathValue"));
		stringBuffer.append(TEXT_8);
		// The PathValue string literal uses the name after StringUtils.unescapeEscapeJava, while
		// the Javadoc line above writes model.getName() unchanged.
		stringBuffer.append(StringUtils.unescapeEscapeJava(model.getName()));
		stringBuffer.append(TEXT_9);
		
// With no parameters, the parameters attribute is left out. With one, it is a single literal, as
// in parameters="id". With two or more, it becomes a braced list separated by ", ", as in
// parameters={"id", "name"}.
if( model.getParameters().size() > 0 ) { 
		stringBuffer.append(TEXT_10);
		
  if( model.getParameters().size() != 1 ) { 
		stringBuffer.append(TEXT_13);
		
    for( int j=0; j < model.getParameters().size(); j++ ) { 
      if( j > 0 ) { 
		stringBuffer.append(TEXT_14);
		} 
		stringBuffer.append(TEXT_15);
		stringBuffer.append(model.getParameters().get(j).getName());
		stringBuffer.append(TEXT_16);
		}
		stringBuffer.append(TEXT_17);
		
    } else { 
		stringBuffer.append(TEXT_11);
		stringBuffer.append(model.getParameters().get(0).getName());
		stringBuffer.append(TEXT_12);
		}
		} 
		stringBuffer.append(TEXT_18);
		stringBuffer.append(model.getTypeName());
		stringBuffer.append(TEXT_19);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.PathObject"));
		stringBuffer.append(TEXT_20);
		
// The nested Request interface, annotated with RequestAccessor, is emitted only when the model has
// at least one request. The invoke() method near the end is gated on the same test.
if( !model.getRequests().isEmpty() ) {
		stringBuffer.append(TEXT_21);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.RequestAccessor"));
		stringBuffer.append(TEXT_22);
		
    for( int i=0; i < model.getRequests().size(); i++ ) {
      RequestGenModel request = model.getRequests().get( i );
      // Requests after the first are preceded by an extra line separator, so there is no blank
      // line before the first method.
      if( i > 0 ) { 
		stringBuffer.append(TEXT_23);
		} 
		
      // Only requests flagged as multiple get a Javadoc block. It states that the method returns a
      // collection of the request type and names RequestException.
      if( request.isMultiple() ) { 
		stringBuffer.append(TEXT_24);
		stringBuffer.append(model.getImportedType(request.getType()));
		stringBuffer.append(TEXT_25);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.RequestException"));
		stringBuffer.append(TEXT_26);
		} 
		stringBuffer.append(TEXT_27);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Action"));
		stringBuffer.append(TEXT_28);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod"));
		stringBuffer.append(TEXT_29);
		stringBuffer.append(model.getImportedType(request.getHTTPMethod()));
		stringBuffer.append(TEXT_30);
		
        // Each header becomes its own Header annotation. The value attribute appears only when the
        // pair's second element is not null, so a pair of ("Accept", null) yields
        // @Header(name="Accept").
        for( StringPair header : request.getHeaders() ) {
		stringBuffer.append(TEXT_31);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Header"));
		stringBuffer.append(TEXT_32);
		stringBuffer.append(header.getElement1());
		stringBuffer.append(TEXT_33);
		
          if( header.getElement2() != null ) { 
		stringBuffer.append(TEXT_34);
		stringBuffer.append(header.getElement2());
		stringBuffer.append(TEXT_35);
		} 
		stringBuffer.append(TEXT_36);
		
        } 
        // Query parameters follow the same rule as headers, with QueryParameter as the annotation.
        // A null second element leaves out the value attribute.
        for( StringPair queryParameter : request.getQueryParameters() ) {
		stringBuffer.append(TEXT_37);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.QueryParameter"));
		stringBuffer.append(TEXT_38);
		stringBuffer.append(queryParameter.getElement1());
		stringBuffer.append(TEXT_39);
		
          if( queryParameter.getElement2() != null ) { 
		stringBuffer.append(TEXT_40);
		stringBuffer.append(queryParameter.getElement2());
		stringBuffer.append(TEXT_41);
		} 
		stringBuffer.append(TEXT_42);
		
        } 
        // The Output and Redirection checks form one if/else chain. A redirection is written only
        // when the request has no output representations, even if getRedirection() is not null.
        if( request.getOutputRepresentations().size() == 1 ) {
          RepresentationGenModel representation = request.getOutputRepresentations().get( 0 );
		stringBuffer.append(TEXT_43);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Output"));
		stringBuffer.append(TEXT_44);
		stringBuffer.append(representationGenerator.generate( representation));
		stringBuffer.append(TEXT_45);
		
        } else if( request.getOutputRepresentations().size() > 1 ) {
		stringBuffer.append(TEXT_46);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Output"));
		stringBuffer.append(TEXT_47);
		
           int max = request.getOutputRepresentations().size();
           for( int k=0; k < max; k++ ) {
             RepresentationGenModel representation = request.getOutputRepresentations().get( k );
		stringBuffer.append(TEXT_48);
		stringBuffer.append(representationGenerator.generate( representation));
		
             if( k < max-1 ) {
		stringBuffer.append(TEXT_49);
		}
           }
		stringBuffer.append(TEXT_50);
		
        } else if( request.getRedirection() != null ) {
          // A redirection is written in one of three forms. A single header with no
          // representations uses the compact headers=@Header(...) form. A single representation
          // with no headers uses representations=X. Every other combination falls to the general
          // multi-line form below.
          if( request.getRedirection().getRepresentations().isEmpty() &&
              request.getRedirection().getHeaders().size() == 1 ) {
            StringPair header = request.getRedirection().getHeaders().get( 0 );
		stringBuffer.append(TEXT_51);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Redirection"));
		stringBuffer.append(TEXT_52);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Header"));
		stringBuffer.append(TEXT_53);
		stringBuffer.append(header.getElement1());
		stringBuffer.append(TEXT_54);
		
                if( header.getElement2() != null ) { 
		stringBuffer.append(TEXT_55);
		stringBuffer.append(header.getElement2());
		stringBuffer.append(TEXT_56);
		} 
		stringBuffer.append(TEXT_57);
		
          } else if( request.getRedirection().getRepresentations().size() == 1 &&
              request.getRedirection().getHeaders().isEmpty() ) {
		stringBuffer.append(TEXT_58);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Redirection"));
		stringBuffer.append(TEXT_59);
		stringBuffer.append(representationGenerator.generate( request.getRedirection().getRepresentations().get( 0 )));
		stringBuffer.append(TEXT_60);
		
          } else {
		stringBuffer.append(TEXT_61);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Redirection"));
		stringBuffer.append(TEXT_62);
		
            // In the general form, exactly one representation is written without braces, followed
            // by a comma. Any other count, zero included, produces a braced list. For example,
            // zero representations with two headers emits representations={ }, followed by the
            // headers.
            if( request.getRedirection().getRepresentations().size() == 1 ) {
		stringBuffer.append(TEXT_63);
		stringBuffer.append(representationGenerator.generate( request.getRedirection().getRepresentations().get( 0 )));
		stringBuffer.append(TEXT_64);
		
            } else {
		stringBuffer.append(TEXT_65);
		
              int max = request.getRedirection().getRepresentations().size();
              for( int r=0; r < max; r++ ) {
		stringBuffer.append(TEXT_66);
		stringBuffer.append(representationGenerator.generate( request.getRedirection().getRepresentations().get( r )));
		
                if( r < max-1 ) {
		stringBuffer.append(TEXT_67);
		}
              }
		stringBuffer.append(TEXT_68);
		
            }
            // A single header is written without braces. Any other count, including zero, produces
            // a braced list with commas between entries. For example, two representations and no
            // headers gives an empty headers={ } block before the closing parenthesis.
            if( request.getRedirection().getHeaders().size() == 1 ) {
              StringPair header = request.getRedirection().getHeaders().get( 0 );
		stringBuffer.append(TEXT_69);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Header"));
		stringBuffer.append(TEXT_70);
		stringBuffer.append(header.getElement1());
		stringBuffer.append(TEXT_71);
		
                if( header.getElement2() != null ) { 
		stringBuffer.append(TEXT_72);
		stringBuffer.append(header.getElement2());
		stringBuffer.append(TEXT_73);
		} 
		stringBuffer.append(TEXT_74);
		
            } else {
		stringBuffer.append(TEXT_75);
		
              int max = request.getRedirection().getHeaders().size();
              for( int h=0; h < max; h++ ) {
                StringPair header = request.getRedirection().getHeaders().get( h );
		stringBuffer.append(TEXT_76);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.Header"));
		stringBuffer.append(TEXT_77);
		stringBuffer.append(header.getElement1());
		stringBuffer.append(TEXT_78);
		
                if( header.getElement2() != null ) { 
		stringBuffer.append(TEXT_79);
		stringBuffer.append(header.getElement2());
		stringBuffer.append(TEXT_80);
		} 
		stringBuffer.append(TEXT_81);
		
                if( h < max-1 ) {
		stringBuffer.append(TEXT_82);
		}
              }
		stringBuffer.append(TEXT_83);
		
            }
		stringBuffer.append(TEXT_84);
		
          }
        } 
		      // A multiple request returns Collection<Type>, for example Collection<Item>
		      // getItems(...) throws RequestException. A single request returns the imported type
		      // directly. In both cases the parameter list comes from ParametersGenerator.
		      if( request.isMultiple() ) { 
		stringBuffer.append(TEXT_85);
		stringBuffer.append(model.getImportedType("java.util.Collection"));
		stringBuffer.append(TEXT_86);
		stringBuffer.append(model.getImportedType(request.getType()));
		stringBuffer.append(TEXT_87);
		stringBuffer.append(request.getMethodName());
		stringBuffer.append(TEXT_88);
		stringBuffer.append(parametersGenerator.generate( request.getParameters()));
		stringBuffer.append(TEXT_89);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.RequestException"));
		stringBuffer.append(TEXT_90);
		
      } else { 
		stringBuffer.append(TEXT_91);
		stringBuffer.append(model.getImportedType( request.getType()));
		stringBuffer.append(TEXT_92);
		stringBuffer.append(request.getMethodName());
		stringBuffer.append(TEXT_93);
		stringBuffer.append(parametersGenerator.generate( request.getParameters()));
		stringBuffer.append(TEXT_94);
		stringBuffer.append(model.getImportedType("oracle.eclipse.tools.rest.runtime.restapi.RequestException"));
		stringBuffer.append(TEXT_95);
		
      } 
      } 
		// Closes the nested Request interface. This is appended only inside the same
		// non-empty-requests branch that opened it.
		stringBuffer.append(TEXT_96);
		
} // Requests

// When the model names a parent type, an @Override parent() method returning that type is emitted.
// Otherwise a documented path(String) method is emitted instead, returning the interface's own
// type name. Exactly one of the two appears in the output.
if( model.getParentType() != null ) {
		stringBuffer.append(TEXT_97);
		stringBuffer.append(model.getImportedType("java.lang.Override"));
		stringBuffer.append(TEXT_98);
		stringBuffer.append(model.getImportedType(model.getParentType()));
		stringBuffer.append(TEXT_99);
		
} else {
		stringBuffer.append(TEXT_100);
		stringBuffer.append(TEXT_101);
		stringBuffer.append(model.getTypeName());
		stringBuffer.append(TEXT_102);
		
}

// invoke() is added only when requests exist, so it never returns a Request interface that was not
// generated.
if( !model.getRequests().isEmpty() ) {
		stringBuffer.append(TEXT_103);
		}
if( !model.getChildPaths().isEmpty() ) {
		stringBuffer.append(TEXT_104);
		
  // For each child path, the Javadoc gets one @param line per path variable and an @return naming
  // the child type. The getter then lists those same variables in order as typed parameters
  // separated by ", ". For example, a variable id of type Long would give Item item(Long id);.
  for( int i=0; i < model.getChildPaths().size(); i++ ) {
    ChildPathGenModel childPath = model.getChildPaths().get( i );
    // Child paths after the first are separated by an extra line separator, matching the spacing
    // used between requests.
    if( i > 0 ) { 
		stringBuffer.append(TEXT_105);
		} 
		stringBuffer.append(TEXT_106);
		
    for( PathVariableGenModel parameter : childPath.getParameters() ) { 
		stringBuffer.append(TEXT_107);
		stringBuffer.append(parameter.getJavaName());
		stringBuffer.append(TEXT_108);
		stringBuffer.append(parameter.getName());
		stringBuffer.append(TEXT_109);
		} 
		stringBuffer.append(TEXT_110);
		stringBuffer.append(model.getImportedType(childPath.getType()));
		stringBuffer.append(TEXT_111);
		stringBuffer.append(TEXT_112);
		stringBuffer.append(model.getImportedType(childPath.getType()));
		stringBuffer.append(TEXT_113);
		stringBuffer.append(childPath.getGetterName());
		stringBuffer.append(TEXT_114);
		
    for( int c=0; c < childPath.getParameters().size(); c++ ) { 
      if( c > 0 ) { 
		stringBuffer.append(TEXT_115);
		} 
		stringBuffer.append(model.getImportedType(childPath.getParameters().get( c ).getType()));
		stringBuffer.append(TEXT_116);
		stringBuffer.append(childPath.getParameters().get( c ).getJavaName());
		}
 
		stringBuffer.append(TEXT_117);
		
  } // Child Paths
} // Child Paths

		// Closes the generated interface. Nothing in the body is appended after this point.
		stringBuffer.append(TEXT_118);
		
// done is called only after every getImportedType call has been made for the body. Only the
// trailing newline is appended after it.
model.done();

		stringBuffer.append(TEXT_119);
		return stringBuffer.toString();
	}
}
