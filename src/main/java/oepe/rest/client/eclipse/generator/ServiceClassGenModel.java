package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the service class that gathers the methods of every path's service.
 */
public class ServiceClassGenModel extends BaseGenModel {

    private final List<ServiceGenModel> services = new ArrayList<ServiceGenModel>();

    public List<ServiceGenModel> getServices() {
        return services;
    }
}
