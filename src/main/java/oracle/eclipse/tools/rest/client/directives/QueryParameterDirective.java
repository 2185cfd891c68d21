/*
 * Builds parameter models for a request's query parameters. Each one keeps its original name and
 * value as a query variable pair. Its Java name must differ from the request's existing parameters
 * and from those made earlier in the same call. Its type is the path model's default parameter
 * type, or String when none is set.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import oepe.rest.client.eclipse.generator.ParameterGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

import oracle.eclipse.tools.rest.api.QueryParameter;

public class QueryParameterDirective implements
		Directive<Collection<QueryParameter>, PathObjectGenModel.RequestGenModel, Collection<ParameterGenModel>> {

	CodeModel.PathModel pathModel;
	MessageListener messageListener;

	public QueryParameterDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
		this.pathModel = pathModel;
		this.messageListener = messageListener;
	}

	@Override
	public Collection<ParameterGenModel> apply(Collection<QueryParameter> queryParameters,
			PathObjectGenModel.RequestGenModel model) throws InvalidAPIException {

		List<ParameterGenModel> parameters = new ArrayList<ParameterGenModel>();

		queryParameters.stream().forEach((qp) -> {
			ParameterGenModel paramModel = new ParameterGenModel(model.getParent());
			paramModel.setQueryVariable(new StringPair(qp.getName(), qp.getValue()));

			String name = qp.getName();
			String javaName = proposeParamName(model.getParameters(), parameters, name);
			paramModel.setName(javaName);

			if (pathModel.getParameterDefaultType() != null) {
				setParameterType(paramModel, pathModel.getParameterDefaultType());
			}
			else {
				paramModel.setType("String");
			}

			parameters.add(paramModel);

		});

		return parameters;
	}

	/**
	 * Resolves types the same way as PathVariableDirective: the name is tried as a Java class, and
	 * hasImportType decides between the getJavaTypeFromFullName form and the full name.
	 */
	private void setParameterType(ParameterGenModel parameter, String typeName) {
		String javaType = GeneratorUtil.getJavaTypeFromFullName(typeName);
		Class<?> typeClass = GeneratorUtil.getJavaType(javaType);
		if (typeClass != null) {
			String typeClassName = typeClass.getName();
			if (!GeneratorUtil.hasImportType(typeClassName)) {
				parameter.setType(GeneratorUtil.getJavaTypeFromFullName(typeClassName));
			}
			else {
				parameter.setType(typeClassName);
			}

		}
		else if (!GeneratorUtil.hasImportType(typeName)) {
			parameter.setType(javaType);
		}
		else {
			parameter.setType(typeName);
		}

	}

	/**
	 * Both lists are streamed anew on each try, and qParameters grows as apply adds to it. Names
	 * are compared ignoring case through getName, which holds the Java name set in apply. Suffixes
	 * start at 2: if page is taken, the tries are page, then page2.
	 */
	private static String proposeParamName(List<ParameterGenModel> methodParameters,
			List<ParameterGenModel> qParameters, String name) {
		String paramName = GeneratorUtil.makeParamName(name);
		int counter = 0;
		Boolean nameTaken = false;
		String proposedName = paramName;

		do {
			proposedName = counter++ == 0 ? paramName : paramName + counter;
			Stream<ParameterGenModel> params = Stream.concat(methodParameters.stream(), qParameters.stream());
			nameTaken = params.anyMatch(matchName(proposedName));
		}
		while (nameTaken);

		return proposedName;
	}

	public static Predicate<ParameterGenModel> matchName(String name) {
		return p -> p.getName().equalsIgnoreCase(name);
	}

}
