package oracle.eclipse.tools.profile;

/**
 * Stand-in for the host's Profile registry entry: the source URI and the name of a profile.
 */
public class Profile {

    private String source;
    private String name;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
