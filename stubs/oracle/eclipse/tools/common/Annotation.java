package oracle.eclipse.tools.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host's Annotation: a source URI and its detail entries.
 */
public class Annotation {

    private final String source;
    private final Map<String, String> details = new LinkedHashMap<String, String>();

    public Annotation(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public Map<String, String> getDetails() {
        return details;
    }
}
