package oracle.eclipse.tools.common;

/**
 * Stand-in for the host's NameValuePair, e.g. one HTTP header of a request.
 */
public class NameValuePair {

    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
