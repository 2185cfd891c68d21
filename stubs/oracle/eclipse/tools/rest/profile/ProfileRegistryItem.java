package oracle.eclipse.tools.rest.profile;

/**
 * Stand-in for the host's ProfileRegistryItem: the source and name of a registered profile.
 */
public class ProfileRegistryItem {

    private final String source;
    private final String name;

    public ProfileRegistryItem(String source, String name) {
        this.source = source;
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }
}
