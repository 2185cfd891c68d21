package oepe.rest.client.eclipse.generator;

/**
 * Model of ServiceUtil, which holds the connection name.
 */
public class ServiceUtilGenModel extends BaseGenModel {

    private String connectionName;

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }
}
