package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the ObjectFactory: one create method per data type (short name, full name).
 */
public class ObjectTypeFactoryGenModel extends BaseGenModel {

    private final List<StringPair> creatableTypes = new ArrayList<StringPair>();

    public List<StringPair> getCreatableTypes() {
        return creatableTypes;
    }
}
