package oracle.eclipse.tools.rest.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's request Input: the representations a request accepts.
 */
public class Input {

    private final List<Representation> representations = new ArrayList<Representation>();

    public List<Representation> getRepresentations() {
        return representations;
    }
}
