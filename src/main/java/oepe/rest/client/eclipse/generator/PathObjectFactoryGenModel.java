package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the PathFactory: one create method per root path type (short name, full name).
 */
public class PathObjectFactoryGenModel extends BaseGenModel {

    private final List<StringPair> creatableTypes = new ArrayList<StringPair>();

    public List<StringPair> getCreatableTypes() {
        return creatableTypes;
    }
}
