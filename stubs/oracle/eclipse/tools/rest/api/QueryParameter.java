package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.NameValuePair;

/**
 * Stand-in for the host's QueryParameter: a name, and a value when the parameter is fixed.
 */
public class QueryParameter extends NameValuePair {

    public QueryParameter(String name, String value) {
        super(name, value);
    }
}
