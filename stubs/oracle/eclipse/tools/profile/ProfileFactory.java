package oracle.eclipse.tools.profile;

/**
 * Stand-in for the host's ProfileFactory, which creates Profile registry entries.
 */
public class ProfileFactory {

    public static final ProfileFactory eINSTANCE = new ProfileFactory();

    public Profile createProfile() {
        return new Profile();
    }
}
