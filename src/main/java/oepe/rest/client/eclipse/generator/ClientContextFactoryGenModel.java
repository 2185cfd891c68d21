/*
 * Carries what a template needs for the client context factory beyond the inherited names and
 * import handling: two type names, stored as given, and one flag. Each member is a plain getter or
 * setter with no checks, so unset values stay null or false.
 */
package oepe.rest.client.eclipse.generator;

/**
 * Model of the LocalClientContextFactory.
 */
public class ClientContextFactoryGenModel extends BaseGenModel {

    private String clientContextFactoryType;
    private String objectTypeFactoryType;
    private boolean enableMcsAdapter;

    public String getClientContextFactoryType() {
        return clientContextFactoryType;
    }

    public void setClientContextFactoryType(String clientContextFactoryType) {
        this.clientContextFactoryType = clientContextFactoryType;
    }

    public String getObjectTypeFactoryType() {
        return objectTypeFactoryType;
    }

    public void setObjectTypeFactoryType(String objectTypeFactoryType) {
        this.objectTypeFactoryType = objectTypeFactoryType;
    }

    public boolean isEnableMcsAdapter() {
        return enableMcsAdapter;
    }

    public void setEnableMcsAdapter(boolean enableMcsAdapter) {
        this.enableMcsAdapter = enableMcsAdapter;
    }
}
