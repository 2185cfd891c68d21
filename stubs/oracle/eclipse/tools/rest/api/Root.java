package oracle.eclipse.tools.rest.api;

import java.util.List;

import oracle.eclipse.tools.common.BaseObject;

/**
 * Stand-in for the host's Root of a REST API model: it holds the top-level paths.
 */
public class Root extends BaseObject {

    private final List<Path> paths = containmentList();

    public List<Path> getPaths() {
        return paths;
    }
}
