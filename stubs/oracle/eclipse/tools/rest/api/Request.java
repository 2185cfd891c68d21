package oracle.eclipse.tools.rest.api;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.NameValuePair;

/**
 * Stand-in for the host's Request: one HTTP method of a path with its headers, query parameters,
 * input, output and redirection.
 */
public class Request extends BaseObject {

    private final String method;
    private final List<NameValuePair> headers = new ArrayList<NameValuePair>();
    private final List<QueryParameter> queryParameters = new ArrayList<QueryParameter>();
    private final Input input = new Input();
    private final Output output = new Output();
    private RedirectionOutput redirection;

    public Request(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public List<QueryParameter> getQueryParameters() {
        return queryParameters;
    }

    public Input getInput() {
        return input;
    }

    public Output getOutput() {
        return output;
    }

    public RedirectionOutput getRedirection() {
        return redirection;
    }

    public void setRedirection(RedirectionOutput redirection) {
        this.redirection = redirection;
    }
}
