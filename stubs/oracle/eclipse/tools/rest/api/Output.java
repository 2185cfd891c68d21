package oracle.eclipse.tools.rest.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's Output: the representations a request or a redirection answers with.
 */
public class Output {

    private final List<Representation> representations = new ArrayList<Representation>();

    public List<Representation> getRepresentations() {
        return representations;
    }
}
