/*
 * Runs the whole API-to-Java generation over SampleApi and checks the generated sources, looked up
 * by fully qualified class name in the map from the code model's build. JUnit creates a new
 * instance per test method, so each test gets a fresh SampleApi and error list. parameters() names
 * three sample requests, so only those get service methods. The tests cover data-type interfaces
 * and their factory, path interfaces and their requests, the MCS adapter switch, service classes
 * and proxies, error reporting, and path name overrides.
 */
package oracle.eclipse.tools.rest.client.directives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import oepe.rest.client.eclipse.generator.template.ServiceGenerator;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.client.SampleApi;

class Api2JavaTest {

    private final SampleApi api = new SampleApi();
    /**
     * Collects only messages passed to error; warnings and info are dropped. The bad-input test
     * compares this list with the exception message.
     */
    private final List<String> errors = new ArrayList<String>();

    private Api2Java.Parameters parameters() {
        // Sets the package com.example, turns service generation on, names the service class
        // CustomerService and sets the connection crm. The last value appears as CONNECTION_NAME
        // in ServiceUtil.
        Api2Java.Parameters parameters = new Api2Java.Parameters().setPkg("com.example").setGenerateService(true)
            .setServiceClassName("CustomerService").setConnectionName("crm").setMessageListener(new MessageListener() {
                public void warning(String message, Throwable t) {
                }

                public void info(String message) {
                }

                public void error(String message, Throwable t) {
                    errors.add(message);
                }
            });
        // Overrides are keyed by Request object. delete, moved and replace get no name and
        // therefore no service method.
        parameters.getRequestNameOverrides().put(api.list, "listCustomers");
        parameters.getRequestNameOverrides().put(api.create, "createCustomer");
        parameters.getRequestNameOverrides().put(api.get, "getCustomer");
        return parameters;
    }

    private Api2Java process(Api2Java.Parameters parameters) throws Exception {
        Api2Java api2Java = new Api2Java(parameters);
        // The root path customers is passed with both complex types, customer first.
        api2Java.process(api.customers, api.customer, api.address);
        return api2Java;
    }

    private Map<String, String> build(Api2Java.Parameters parameters) throws Exception {
        return process(parameters).getCodeModel().build();
    }

    @Test
    void dataTypesBecomeInterfacesAndObjectFactory() throws Exception {
        Map<String, String> files = build(parameters());

        String customer = files.get("com.example.datatype.CustomerObject");
        // The Collection and Date imports come from the multiple addresses attribute and the
        // date-typed created attribute.
        assertTrue(customer.contains("import java.util.Collection;\nimport java.util.Date;\n"), customer);
        assertTrue(customer.contains("@UniqueIndex({\"id\"})\npublic interface CustomerObject extends ObjectType {"), customer);
        assertTrue(customer.contains("  Long getId();"), customer);
        assertTrue(customer.contains("  @DataType(name=\"first-name\")\n  String getFirstName();"), customer);
        assertTrue(customer.contains("  @DataType(type=AddressObject.class, multiple=true)\n  void setAddresses(Collection<AddressObject> value);"), customer);
        assertTrue(customer.contains("  @ExcludedAttribute\n  Date getCreated();"), customer);
        assertTrue(files.get("com.example.datatype.AddressObject").contains("@DataType(name=\"address\")\npublic interface AddressObject"));

        String factory = files.get("com.example.datatype.ObjectFactory");
        // The indexOf comparison requires the Address factory method before the Customer one,
        // although customer was passed first.
        assertTrue(factory.indexOf("public AddressObject createAddressObject()") < factory.indexOf("public CustomerObject createCustomerObject()"), factory);
    }

    @Test
    void pathsBecomeInterfacesWithTheirRequests() throws Exception {
        Map<String, String> files = build(parameters());

        String root = files.get("com.example.restapi.CustomersPath");
        assertTrue(root.contains("@PathValue(value=\"customers\")\npublic interface CustomersPath extends PathObject {"), root);
        assertTrue(root.contains("    @Action(HTTPMethod.GET)\n    @Output(representations=@Representation(type=CustomerObject.class, multiple=true))\n"
            + "    Collection<CustomerObject> get() throws RequestException;"), root);
        // Fixed query parameter and kept header become annotations; the data parameter precedes
        // the variable notify parameter.
        assertTrue(root.contains("    @Action(HTTPMethod.POST)\n    @Header(name=\"X-Client\", value=\"demo\")\n    @QueryParameter(name=\"version\", value=\"2\")\n"
            + "    void post(\n      @Representation(type=CustomerObject.class) CustomerObject data, \n      @QueryParameter(name=\"notify\")String notify)"), root);
        assertFalse(root.contains("Accept"), root);
        assertTrue(root.contains("  CustomersPath path(String value);"), root);
        // The child path interface lives in a subpackage named after its parent,
        // restapi.customers, hence the import.
        assertTrue(root.contains("  IdPath getIdPath(Long id);"), root);
        assertTrue(root.contains("import com.example.restapi.customers.IdPath;"), root);

        String child = files.get("com.example.restapi.customers.IdPath");
        assertTrue(child.contains("@PathValue(value=\"{id}\", parameters=\"id\")"), child);
        assertTrue(child.contains("    @Action(HTTPMethod.DELETE)\n    void delete() throws RequestException;"), child);
        // moved has a redirection but no output, so it returns void.
        assertTrue(child.contains("    @Redirection(headers=@Header(name=\"Location\"))\n    void get() throws RequestException;"), child);
        assertTrue(child.contains("    void put(\n      @Body(\"text/plain\") String data)"), child);
        assertTrue(child.contains("  @Override\n  CustomersPath parent();"), child);

        assertTrue(files.get("com.example.restapi.PathFactory").contains("public CustomersPath createCustomersPath(ClientContext context) {"));
    }

    @Test
    void mcsAdapterLineOnlyWhenEnabled() throws Exception {
        String disabled = build(parameters()).get("com.example.restapi.LocalClientContextFactory");
        // Two separate builds; only the one with the adapter enabled may contain setMcsAdapter.
        String enabled = build(parameters().setEnableMcsAdapter(true)).get("com.example.restapi.LocalClientContextFactory");
        assertFalse(disabled.contains("setMcsAdapter"), disabled);
        assertTrue(enabled.contains("    ClientContext context = MAFClientContextFactory.INSTANCE.create(connectionName); \n"
            + "    MAFClientContextFactory.Properties.setMcsAdapter(context, true);"), enabled);
    }

    @Test
    void servicesReachEveryPathsNamedRequests() throws Exception {
        Map<String, String> files = build(parameters());

        // The service class takes the configured name and sits in service.customers, with a
        // package named after the root path.
        String service = files.get("com.example.service.customers.CustomerService");
        assertTrue(service.contains("  public Collection<CustomerObject> listCustomers() throws Exception {\n"
            + "    try (ClientContext context = LocalClientContextFactory.INSTANCE.create(ServiceUtil.CONNECTION_NAME)) {\n"
            + "      return PathFactory.INSTANCE.createCustomersPath(context).path(context.getConnectionPath())\n"
            + "        .invoke()\n        .get();"), service);
        // Service call arguments follow the request's parameter order: data, then notify.
        assertTrue(service.contains(".post(data, notify);"), service);
        assertTrue(service.contains("  public CustomerObject getCustomer(Long id) throws Exception {"), service);
        assertTrue(service.contains("        .getIdPath(id)\n        .invoke()\n        .get();"), service);
        // delete has no name override, so the word never appears in the service.
        assertFalse(service.contains("delete"), service);
        assertTrue(files.get("com.example.service.customers.ServiceUtil").contains("CONNECTION_NAME = \"crm\";"));

        // Without a service class name, a ServiceProxy class is generated instead. With service
        // generation off, no ServiceUtil is produced.
        Map<String, String> proxy = build(parameters().setServiceClassName(null));
        assertTrue(proxy.containsKey("com.example.service.customers.ServiceProxy"), proxy.keySet().toString());
        assertFalse(build(parameters().setGenerateService(false)).containsKey("com.example.service.customers.ServiceUtil"));
    }

    @Test
    void serviceGeneratorRendersOnePathsService() throws Exception {
        // The first path model is that of customers. It holds one service per path, and index 1 is
        // the child's IdService.
        CodeModel.PathModel pathModel = process(parameters()).getCodeModel().getPathModelList().get(0);
        assertEquals(2, pathModel.getServices().size());

        String child = new ServiceGenerator().generate(pathModel.getServices().get(1));
        assertTrue(child.startsWith("package com.example.service.customers;\n\nimport com.example.datatype.CustomerObject;\n"), child);
        assertTrue(child.contains("public class IdService {"), child);
        assertTrue(child.contains("  public CustomerObject getCustomer(Long id) throws Exception {"), child);
    }

    @Test
    void badInputEndsInInvalidAPIException() {
        // The request without HTTP method is added to {id}, so generation stops in
        // RequestDirective with exactly one reported error.
        api.byId.getRequests().add(new Request(null));
        InvalidAPIException noMethod = assertThrows(InvalidAPIException.class, () -> process(parameters()));
        assertEquals("A request of the path {id} has no HTTP method.", noMethod.getMessage());
        assertEquals(List.of(noMethod.getMessage()), errors);

        // A fresh SampleApi avoids the null-method request added above. Here an empty
        // RedirectionOutput on delete must also end in InvalidAPIException.
        SampleApi redirecting = new SampleApi();
        redirecting.delete.setRedirection(new RedirectionOutput());
        assertThrows(InvalidAPIException.class, () -> new Api2Java(parameters()).process(redirecting.customers));
    }

    @Test
    void pathOverridesNameClassesAndPackages() throws Exception {
        Api2Java.Parameters parameters = parameters();
        // Overrides are keyed by Path object. Renaming customers to clients moves the child's
        // package to restapi.clients and the service package to service.clients, and renaming {id}
        // to client gives ClientPath. The explicit service class name CustomerService stays.
        parameters.getPathURINameOverrides().put(api.customers, "clients");
        parameters.getPathURINameOverrides().put(api.byId, "client");
        Map<String, String> files = build(parameters);
        assertTrue(files.containsKey("com.example.restapi.clients.ClientPath"), files.keySet().toString());
        assertTrue(files.containsKey("com.example.service.clients.CustomerService"), files.keySet().toString());
        assertNull(files.get("com.example.restapi.CustomersPath"));
    }
}
