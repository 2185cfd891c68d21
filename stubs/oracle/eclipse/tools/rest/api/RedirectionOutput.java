package oracle.eclipse.tools.rest.api;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.NameValuePair;

/**
 * Stand-in for the host's RedirectionOutput: the headers and output of a redirecting answer.
 */
public class RedirectionOutput {

    private final List<NameValuePair> headers = new ArrayList<NameValuePair>();
    private final Output output = new Output();

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public Output getOutput() {
        return output;
    }
}
