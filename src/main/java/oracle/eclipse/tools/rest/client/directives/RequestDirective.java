/*
 * Turns one API request into one or more request models of a path object. It first checks the HTTP
 * method. Then, for each input representation, or once when there is none, it builds a model
 * holding the method, the accepted headers, an optional data parameter, the fixed and variable
 * query parameters, and the output type. RepresentationDirective, QueryParameterDirective and
 * RedirectionDirective do the nested conversions. Each model is both returned and appended to the
 * path object model's request list, so each call appends a new set of models.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

import oepe.rest.client.eclipse.generator.ParameterGenModel;
import oepe.rest.client.eclipse.generator.PathObjectGenModel;
import oepe.rest.client.eclipse.generator.RepresentationGenModel;
import oepe.rest.client.eclipse.generator.StringPair;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.Request;

/**
 * Builds the request methods of a path model for one request: one per input representation, or
 * one when the request takes none. Each is also added to the path model's requests.
 */
public class RequestDirective
        implements Directive<Request, PathObjectGenModel, List<PathObjectGenModel.RequestGenModel>> {

    /**
     * The generated request and service code refer to the body by this name; the service test
     * expects the call .post(data, notify).
     */
    static final String DATA_PARAMETER_NAME = "data"; //$NON-NLS-1$

    CodeModel.PathModel pathModel;
    MessageListener messageListener;

    public RequestDirective(CodeModel.PathModel pathModel, MessageListener messageListener) {
        this.pathModel = pathModel;
        this.messageListener = messageListener;
    }

    @Override
    public List<PathObjectGenModel.RequestGenModel> apply(Request request, PathObjectGenModel model)
            throws InvalidAPIException {
        String method = request.getMethod();
        // The listener receives the same message that the exception carries. For a Request(null)
        // under {id}, the test expects "A request of the path {id} has no HTTP method." both as
        // the sole reported error and as the exception message.
        if (method == null || method.isEmpty()) {
            String message = NLS.bind(Messages.methodNameNotFound, model.getName());
            messageListener.error(message, null);
            throw new InvalidAPIException(message);
        }

        List<Representation> inputs = request.getInput().getRepresentations();
        List<PathObjectGenModel.RequestGenModel> requests = new ArrayList<PathObjectGenModel.RequestGenModel>();
        // The singleton null list makes the loop run exactly once for a request without input, so
        // a GET still yields one method. A request with two input representations yields two
        // models with the same method name.
        for (Representation input : inputs.isEmpty() ? Collections.<Representation>singletonList(null) : inputs) {
            PathObjectGenModel.RequestGenModel requestModel = new PathObjectGenModel.RequestGenModel(model);
            // The method string is used twice: "post" gives the HTTP method POST for the
            // annotation and the Java method name post.
            requestModel.setHTTPMethod(method.toUpperCase());
            requestModel.setMethodName(method.toLowerCase());

            for (NameValuePair header : request.getHeaders()) {
                // Headers are filtered by ParamNode.isValidAPIHeaderParam. In the sample create
                // request, X-Client=demo is kept, while the test asserts that Accept never appears
                // in the output.
                if (ParamNode.isValidAPIHeaderParam(header.getName())) {
                    requestModel.getHeaders().add(new StringPair(header.getName(), header.getValue()));
                }
            }

            // The input is null only on the single pass for a request without input, which then
            // gets no data parameter.
            if (input != null) {
                requestModel.getParameters().add(createDataParameter(input, model));
            }

            List<QueryParameter> variables = new ArrayList<QueryParameter>();
            for (QueryParameter queryParameter : request.getQueryParameters()) {
                // A query parameter with a value becomes a fixed name/value pair on the method
                // (version=2). One without a value is collected as a variable and becomes a method
                // parameter (notify).
                if (queryParameter.getValue() != null) {
                    requestModel.getQueryParameters().add(new StringPair(queryParameter.getName(), queryParameter.getValue()));
                } else {
                    variables.add(queryParameter);
                }
            }
            // Variable query parameters are added after the data parameter, which gives the order
            // post(data, notify).
            requestModel.getParameters().addAll(
                new QueryParameterDirective(pathModel, messageListener).apply(variables, requestModel));

            // The output is set for each model, so each model gets its own output representation
            // models and redirection.
            setOutput(request, requestModel, model);
            requests.add(requestModel);
            model.getRequests().add(requestModel);
        }
        return requests;
    }

    /**
     * A typed representation becomes a parameter of its type; an untyped one a String body of its
     * media type.
     */
    private ParameterGenModel createDataParameter(Representation input, PathObjectGenModel model)
            throws InvalidAPIException {
        // The parameter is always named data. Only its type and its body or representation depend
        // on the input.
        ParameterGenModel parameter = new ParameterGenModel(model);
        parameter.setName(DATA_PARAMETER_NAME);
        RepresentationGenModel representation =
            new RepresentationDirective(pathModel, messageListener).apply(input, model);
        // A typed input, such as Customer, yields @Representation(type=CustomerObject.class)
        // CustomerObject data. The untyped text/plain input yields @Body("text/plain") String
        // data.
        if (representation.getType() != null) {
            parameter.setRepresentation(representation);
            parameter.setType(representation.getType());
        } else {
            parameter.setBody(input.getMediaType());
            parameter.setType("String"); //$NON-NLS-1$
        }
        return parameter;
    }

    /**
     * The return type is that of the first output with a type, String when no output has one,
     * and void without output.
     */
    private void setOutput(Request request, PathObjectGenModel.RequestGenModel requestModel, PathObjectGenModel model)
            throws InvalidAPIException {
        List<Representation> outputs = request.getOutput().getRepresentations();
        // This default stands unless an output has a type: void when there is no output, String
        // when outputs exist but none is typed.
        requestModel.setType(outputs.isEmpty() ? "void" : "String"); //$NON-NLS-1$ //$NON-NLS-2$
        boolean typed = false;
        // Every output gets a representation model, including those after the first typed one.
        for (Representation output : outputs) {
            RepresentationGenModel representation =
                new RepresentationDirective(pathModel, messageListener).apply(output, model);
            requestModel.getOutputRepresentations().add(representation);
            // Only the first typed output sets the type and multiple flag. For list, whose output
            // is a multiple Customer, this gives Collection<CustomerObject> get().
            if (!typed && representation.getType() != null) {
                typed = true;
                requestModel.setType(representation.getType());
                requestModel.setMultiple(representation.isMultiple());
            }
        }
        // The redirection is independent of outputs. The sample's moved request has a redirection
        // and no output, so it stays void and gets @Redirection(headers=@Header(name="Location")).
        if (request.getRedirection() != null) {
            requestModel.setRedirection(
                new RedirectionDirective(pathModel, messageListener).apply(request.getRedirection(), model));
        }
    }
}
