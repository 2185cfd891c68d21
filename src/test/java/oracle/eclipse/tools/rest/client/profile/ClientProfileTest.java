/*
 * Checks that both client profile managers read the generator settings stored on the customers
 * path, that profile objects write through their setters, and how ClientProfileUtil finds or
 * builds profile objects for paths and requests. The constructor stores the settings before any
 * test opens a profile, and JUnit builds a new instance for each test method, so each test starts
 * from a fresh SampleApi with the same stored values.
 */
package oracle.eclipse.tools.rest.client.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.eclipse.tools.rest.client.SampleApi;
import oracle.eclipse.tools.rest.client.directives.Api2Java;
import oracle.eclipse.tools.rest.client.directives.GeneratorUtil;
import oracle.eclipse.tools.rest.profile.AbstractProfileManager;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.type.Domain;

class ClientProfileTest {

    private final SampleApi api = new SampleApi();

    ClientProfileTest() {
        // setPrintModTime is what isPrintTimestamp reads back below; service generation is turned
        // off here on purpose, so the getters are seen to return stored values rather than
        // defaults.
        Api2Java.Parameters stored = new Api2Java.Parameters().setPkg("com.example").setServiceClassName("CustomerService")
            .setConnectionName("crm").setGenerateService(false).setPrintModTime(true);
        // The overrides are keyed by model object: the byId path gets the Java class name
        // "client", and the list request gets the service method name "listCustomers".
        stored.getPathURINameOverrides().put(api.byId, "client");
        stored.getRequestNameOverrides().put(api.list, "listCustomers");
        // Stored on api.customers, the path that the single root profile object wraps, so opening
        // a profile afterwards reads these values.
        GeneratorUtil.storeParametersData(stored, api.customers);
    }

    /**
     * Opens a profile with the given manager and returns its one root; a second root fails the
     * size check, and a root of another type fails the cast.
     */
    private RootPathClientProfileObject open(AbstractProfileManager manager) {
        IRESTProfile profile = manager.createProfile(api.root, new Domain(), Api2Java.DEFAULT_GENERATOR_ANNOTATION_SOURCE);
        List<?> roots = profile.getProfileModel().getRoots();
        assertEquals(1, roots.size());
        return (RootPathClientProfileObject) roots.get(0);
    }

    @Test
    void bothManagersReadTheStoredSettings() {
        // The same assertions run against the current and the legacy manager, so both must read
        // the stored settings identically.
        for (AbstractProfileManager manager : new AbstractProfileManager[] { new Java18ClientProfileManager(), new Java18ClientProfileLegacyManager() }) {
            RootPathClientProfileObject root = open(manager);
            assertEquals("com.example", root.getPackageName());
            assertEquals("CustomerService", root.getServiceClassName());
            assertEquals("crm", root.getConnectionName());
            assertFalse(root.isGenerateService());
            assertTrue(root.isPrintTimestamp());
            // Not set above, yet reads false: the stored Parameters keep their own default, unlike
            // StandaloneGenerationModel with nothing stored, where it reads true.
            assertFalse(root.isUseResponseObject());
            // No override was stored for the customers path itself, so its class name is null.
            assertNull(root.getJavaClassName());

            IPathClientProfileObject child = root.getChildPathObjects().get(0);
            assertEquals("client", child.getJavaClassName());
            // The child is the byId path, shown by its "client" override; it has four requests.
            assertEquals(4, child.getRequestProfileObjects().size());
            IRequestClientProfileObject list = root.getRequestProfileObjects().get(0);
            assertEquals("listCustomers", list.getServiceClassMethodName());
            // Only the request with a stored name override counts as included in the service; the
            // second request has none and is excluded.
            assertTrue(list.isIncludedInService());
            assertFalse(root.getRequestProfileObjects().get(1).isIncludedInService());
            // Compared with equals, not identity, since lookups may build new profile objects.
            assertEquals(root.getChildPathObjects().get(0), root.getChildren().get(0));
        }
    }

    @Test
    void settersChangeWhatGettersRead() {
        RootPathClientProfileObject root = open(new Java18ClientProfileLegacyManager());
        root.setPackageName("org.shop");
        root.setServiceClassName("Shop");
        root.setConnectionName("shop");
        root.setGenerateService(true);
        root.setPrintTimestamp(false);
        root.setUseResponseObject(true);
        root.setParameterDefaultType("java.lang.String");
        // The project name is set on the generation model, not on the root object.
        root.getGenerationModel().setProjectName("project");
        root.setSourceFolder("src");
        root.setJavaClassName("shops");
        assertEquals("org.shop", root.getPackageName());
        assertEquals("Shop", root.getServiceClassName());
        assertEquals("shop", root.getConnectionName());
        assertTrue(root.isGenerateService());
        assertFalse(root.isPrintTimestamp());
        assertTrue(root.isUseResponseObject());
        assertEquals("java.lang.String", root.getParameterDefaultType());
        assertEquals("src", root.getSourceFolder());
        assertEquals("shops", root.getJavaClassName());

        IPathClientProfileObject child = root.getChildPathObjects().get(0);
        child.setJavaClassName("shop");
        assertEquals("shop", child.getJavaClassName());

        // The second request starts excluded; giving it a method name makes it included, and
        // setting inclusion to false clears the name back to null, so a name and inclusion move
        // together.
        IRequestClientProfileObject create = root.getRequestProfileObjects().get(1);
        create.setServiceClassMethodName("addCustomer");
        assertEquals("addCustomer", create.getServiceClassMethodName());
        assertTrue(create.isIncludedInService());
        create.setIncludedInService(true);
        assertEquals("addCustomer", create.getServiceClassMethodName());
        create.setIncludedInService(false);
        assertFalse(create.isIncludedInService());
        assertNull(create.getServiceClassMethodName());
    }

    @Test
    void profileObjectsWrapPathsAndRequests() {
        IRESTProfile profile = new Java18ClientProfileManager().createProfile(api.root, new Domain(), Api2Java.DEFAULT_GENERATOR_ANNOTATION_SOURCE);
        // A null parent finds the root object, the very instance held by the profile model.
        BaseClientProfileObject<?> root = ClientProfileUtil.getProfileObject(profile, null, api.customers);
        assertSame(profile.getProfileModel().getRoots().get(0), root);
        // The root reads its settings from the first annotation on customers, where
        // storeParametersData wrote them.
        assertSame(api.customers.getAnnotations().get(0), root.getProfileAnotation());

        PathClientProfileObject rootPath = (PathClientProfileObject) root;
        BaseClientProfileObject<?> child = ClientProfileUtil.getProfileObject(profile, rootPath, api.byId);
        // Each lookup of a child path builds a new object, so two lookups for byId are never the
        // same instance.
        assertNotSame(child, ClientProfileUtil.getProfileObject(profile, rootPath, api.byId));
        assertEquals("client", ((PathClientProfileObject) child).getJavaClassName());
        BaseClientProfileObject<?> request = ClientProfileUtil.getProfileObject(profile, rootPath, api.list);
        assertEquals("listCustomers", ((RequestClientProfileObject) request).getServiceClassMethodName());
        // The Root is neither a path nor a request under rootPath, so the lookup gives null.
        assertNull(ClientProfileUtil.getProfileObject(profile, rootPath, api.root));

        // After dispose the generation model loses its base path, and getRoots builds a new root,
        // so profile objects fetched before dispose are stale.
        StandaloneGenerationModel generationModel = rootPath.getGenerationModel();
        profile.dispose();
        assertNull(generationModel.getBasePath());
        assertNotSame(root, profile.getProfileModel().getRoots().get(0));
    }
}
