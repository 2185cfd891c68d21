/*
 * Checks that StandaloneGenerationModel takes its generator settings from the annotation on a
 * path, turns them into Api2Java parameters that produce source, and writes defaults into that
 * annotation when nothing is stored. Each test calls setBasePath first, which is where the
 * settings are read from the path.
 */
package oracle.eclipse.tools.rest.client.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import oracle.eclipse.tools.rest.client.SampleApi;
import oracle.eclipse.tools.rest.client.directives.Api2Java;
import oracle.eclipse.tools.rest.client.directives.GeneratorUtil;

class StandaloneGenerationModelTest {

    private final SampleApi api = new SampleApi();

    @Test
    void storedSettingsReachTheGenerator() throws Exception {
        Api2Java.Parameters stored = new Api2Java.Parameters().setPkg("com.example").setServiceClassName("CustomerService")
            .setConnectionName("crm").setGenerateService(true);
        stored.getPathURINameOverrides().put(api.byId, "client");
        // Only the get request gets a name override, so list has no entry in the service request
        // map below.
        stored.getRequestNameOverrides().put(api.get, "getCustomer");
        GeneratorUtil.storeParametersData(stored, api.customers);

        StandaloneGenerationModel model = new StandaloneGenerationModel();
        model.setBasePath(api.customers);
        assertEquals("com.example", model.getPackageName());
        assertEquals("crm", model.getConnectionName());
        assertEquals("client", model.getPathOverrides().get(api.byId));
        assertEquals("getCustomer", model.getServiceRequestMap().get(api.get));
        assertNull(model.getServiceRequestMap().get(api.list));

        // toParameters carries the loaded settings back into Api2Java; process is given the
        // customers path and the two data types it uses.
        Api2Java api2Java = new Api2Java(model.toParameters());
        api2Java.process(api.customers, api.customer, api.address);
        Map<String, String> files = api2Java.getCodeModel().build();
        // The override "client" on byId names the class ClientPath, placed under the package
        // prefix plus "restapi" and the "customers" segment; the key set is printed if the check
        // fails.
        assertTrue(files.containsKey("com.example.restapi.customers.ClientPath"), files.keySet().toString());
        // The service class lands under the prefix plus "service" and "customers", with the get
        // method named by its override.
        assertTrue(files.get("com.example.service.customers.CustomerService").contains("public CustomerObject getCustomer(Long id)"));
        // The connection name reaches the generated ServiceUtil as a quoted string literal.
        assertTrue(files.get("com.example.service.customers.ServiceUtil").contains("\"crm\""));
    }

    @Test
    void defaultsAreLoadedAndStoredBack() {
        StandaloneGenerationModel model = new StandaloneGenerationModel();
        model.setBasePath(api.customers);
        assertEquals(StandaloneGenerationModel.DEFAULT_PKG, model.getPackageName());
        assertEquals(StandaloneGenerationModel.DEFAULT_SERVICE_CLASS_NAME, model.getServiceClassName());
        assertTrue(model.isGenerateService());
        assertTrue(model.isUseResponseObject());

        // With nothing stored, setBasePath writes the defaults into the path's annotation, with
        // booleans kept as the strings "true" or "false".
        Map<String, String> details = api.customers.getAnnotation(StandaloneGenerationModel.GENERATOR_ANNOTATION_SOURCE).getDetails();
        assertEquals(StandaloneGenerationModel.DEFAULT_PKG, details.get("packagePrefix"));
        assertEquals("true", details.get("generateServiceClass"));

        // A setter writes through at once to the same details map that was read above.
        model.setConnectionName("sales");
        assertEquals("sales", details.get("connectionName"));
    }
}
