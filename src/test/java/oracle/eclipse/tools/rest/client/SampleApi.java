/*
 * Builds, in the constructor, an in-memory REST API that the generator tests run on. The fields
 * are public and final so tests can use a request or path as a map key for name overrides, or add
 * to it. Its parts are chosen to reach specific generator cases: a multiple attribute, an excluded
 * attribute, a name that is not a Java identifier, a unique index, fixed and variable query
 * parameters, a filtered header, an untyped body and a redirection.
 */
package oracle.eclipse.tools.rest.client;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.UniqueIndex;

/**
 * A small REST API: two data types, a root path "customers" and its child "{id}".
 */
public class SampleApi {

    public final ComplexType customer = new ComplexType("Customer");
    public final ComplexType address = new ComplexType("address");
    public final Root root = new Root();
    public final Path customers = new Path("customers");
    public final Path byId = new Path("{id}");
    public final Request list = new Request("get");
    public final Request create = new Request("post");
    public final Request get = new Request("get");
    public final Request delete = new Request("delete");
    public final Request moved = new Request("get");
    public final Request replace = new Request("put");

    public SampleApi() {
        // The test output shows the third Attribute flag becoming multiple=true (addresses) and
        // the fourth becoming @ExcludedAttribute (created).
        address.getAttributes().add(new Attribute("street", new SimpleType("string"), false, false));
        Attribute id = new Attribute("id", new SimpleType("long"), false, false);
        customer.getAttributes().add(id);
        // "first-name" is not a Java identifier; it becomes getFirstName with
        // @DataType(name="first-name").
        customer.getAttributes().add(new Attribute("first-name", new SimpleType("string"), false, false));
        customer.getAttributes().add(new Attribute("addresses", address, true, false));
        customer.getAttributes().add(new Attribute("created", new SimpleType("date"), false, true));
        // Gives @UniqueIndex({"id"}) on CustomerObject.
        customer.getUniqueIndexes().add(new UniqueIndex(id));

        root.getPaths().add(customers);
        // The last Representation flag marks the output as multiple, so list returns
        // Collection<CustomerObject>.
        list.getOutput().getRepresentations().add(new Representation("application/json", customer, true));
        create.getInput().getRepresentations().add(new Representation("application/json", customer, false));
        // version has a value and becomes a fixed query parameter; notify has none and becomes a
        // method parameter.
        create.getQueryParameters().add(new QueryParameter("version", "2"));
        create.getQueryParameters().add(new QueryParameter("notify", null));
        create.getHeaders().add(new NameValuePair("X-Client", "demo"));
        // Accept is dropped by the header filter, while X-Client is kept.
        create.getHeaders().add(new NameValuePair("Accept", "application/json"));
        customers.getRequests().add(list);
        customers.getRequests().add(create);

        // Types the {id} variable, which gives IdPath getIdPath(Long id) and the service parameter
        // Long id.
        byId.getVariableTypes().put("id", new SimpleType("long"));
        customers.getPaths().add(byId);
        get.getOutput().getRepresentations().add(new Representation("application/json", customer, false));
        RedirectionOutput redirection = new RedirectionOutput();
        // A header without a value renders as @Header(name="Location").
        redirection.getHeaders().add(new NameValuePair("Location", null));
        moved.setRedirection(redirection);
        // With no type, this input becomes a String data parameter with @Body("text/plain").
        replace.getInput().getRepresentations().add(new Representation("text/plain", null, false));
        byId.getRequests().add(get);
        byId.getRequests().add(delete);
        byId.getRequests().add(moved);
        byId.getRequests().add(replace);
    }
}
