/*
 * Builds a small REST API in memory (a Customer type with a nested address type, a customers path
 * with get and post, and a {id} child with get and delete), then writes generator settings onto
 * the customers path with GeneratorUtil.storeParametersData. Next it creates a client profile from
 * the root. It prints each root path's package, service class and connection names, walks that
 * path's requests and child paths through print, and disposes the profile. Last it runs Api2Java
 * on the customers path with both complex types and writes each built source as a .java file under
 * the target folder.
 */
package example;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.client.FileUtil;
import oracle.eclipse.tools.rest.client.directives.Api2Java;
import oracle.eclipse.tools.rest.client.directives.GeneratorUtil;
import oracle.eclipse.tools.rest.client.profile.IPathClientProfileObject;
import oracle.eclipse.tools.rest.client.profile.IRequestClientProfileObject;
import oracle.eclipse.tools.rest.client.profile.IRootPathClientProfileObject;
import oracle.eclipse.tools.rest.client.profile.Java18ClientProfileLegacyManager;
import oracle.eclipse.tools.rest.client.profile.StandaloneGenerationModel;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.profile.ProfileObject;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.UniqueIndex;
import workspace.DiskWorkspace;

/**
 * Does the host's part: builds a small REST API, shows its client profile, then generates the
 * Java client sources into the directory given as the first argument.
 */
public class GenerateClient {

    public static void main(String[] args) throws Exception {
        // With no argument the sources go to target/generated-client, resolved against the working
        // directory.
        File target = new File(args.length > 0 ? args[0] : "target/generated-client");

        ComplexType address = new ComplexType("address");
        address.getAttributes().add(new Attribute("street", new SimpleType("string"), false, false));
        ComplexType customer = new ComplexType("Customer");
        Attribute id = new Attribute("id", new SimpleType("long"), false, false);
        customer.getAttributes().add(id);
        customer.getAttributes().add(new Attribute("first-name", new SimpleType("string"), false, false));
        customer.getAttributes().add(new Attribute("addresses", address, true, false));
        customer.getAttributes().add(new Attribute("created", new SimpleType("date"), false, true));
        // The index is built on the same id Attribute instance added to customer above, which is
        // why that attribute is held in a variable.
        customer.getUniqueIndexes().add(new UniqueIndex(id));

        Root root = new Root();
        Path customers = new Path("customers");
        root.getPaths().add(customers);
        Request list = new Request("get");
        list.getOutput().getRepresentations().add(new Representation("application/json", customer, true));
        customers.getRequests().add(list);
        Request create = new Request("post");
        create.getInput().getRepresentations().add(new Representation("application/json", customer, false));
        customers.getRequests().add(create);
        Path byId = new Path("{id}");
        // The key id has to match the name between the braces of the path value {id}.
        byId.getVariableTypes().put("id", new SimpleType("long"));
        customers.getPaths().add(byId);
        Request get = new Request("get");
        get.getOutput().getRepresentations().add(new Representation("application/json", customer, false));
        byId.getRequests().add(get);
        Request delete = new Request("delete");
        byId.getRequests().add(delete);

        // The settings as the IDE stored them on the root path.
        Api2Java.Parameters stored = new Api2Java.Parameters().setPkg("com.example.client")
            .setServiceClassName("CustomerService").setConnectionName("customers").setGenerateService(true);
        // Overrides are keyed by the Request objects themselves, so these must be the same
        // instances added to the paths. Delete gets no entry, so storeParametersData adds no
        // serviceClassMethodName detail for it and removes one if it was there.
        stored.getRequestNameOverrides().put(list, "listCustomers");
        stored.getRequestNameOverrides().put(create, "createCustomer");
        stored.getRequestNameOverrides().put(get, "getCustomer");
        // Stores the settings as annotation details under the parameters' source on customers, not
        // on root, and the method names on each request below it. The booleans are written as the
        // text true or false.
        GeneratorUtil.storeParametersData(stored, customers);

        IRESTProfile profile = new Java18ClientProfileLegacyManager()
            .createProfile(root, new Domain(), Api2Java.DEFAULT_GENERATOR_ANNOTATION_SOURCE);
        for (ProfileObject object : profile.getProfileModel().getRoots()) {
            // The cast throws ClassCastException if a root profile object is not a root path
            // object.
            IRootPathClientProfileObject rootPath = (IRootPathClientProfileObject) object;
            System.out.println("profile: package " + rootPath.getPackageName() + ", service class "
                + rootPath.getServiceClassName() + ", connection " + rootPath.getConnectionName());
            print(rootPath, "  ");
        }
        profile.dispose();

        StandaloneGenerationModel generation = new StandaloneGenerationModel();
        generation.setBasePath(customers);
        generation.setSelectedResource("api/customers.json");
        generation.setComplexTypes(customer, address);
        Api2Java api2Java = new Api2Java(generation.toParameters());
        api2Java.process(customers, generation.getComplexTypes().toArray(new ComplexType[0]));

        IFolder sourceFolder = DiskWorkspace.folder(target);
        // The TreeMap sorts the built sources by key, so files are written and printed in name
        // order. For a key like com.example.client.CustomerService, the text before the last dot
        // becomes folder com/example/client and the rest becomes file CustomerService.java. A key
        // without a dot makes substring(0, -1) throw.
        for (Map.Entry<String, String> source : new TreeMap<String, String>(api2Java.getCodeModel().build()).entrySet()) {
            String name = source.getKey();
            int dot = name.lastIndexOf('.');
            IFolder folder = FileUtil.getOrCreateFolder(sourceFolder, IPath.fromPortableString(name.substring(0, dot).replace('.', '/')));
            // try-with-resources closes each stream before the next file is opened, and the text
            // is written as UTF-8 bytes whatever the platform charset is.
            try (OutputStream out = FileUtil.getOutStream(folder, name.substring(dot + 1) + ".java")) {
                out.write(source.getValue().getBytes(StandardCharsets.UTF_8));
            }
            System.out.println("wrote " + new File(folder.getLocationURI()) + File.separator + name.substring(dot + 1) + ".java");
        }
    }

    /**
     * Prints one path line, then that path's requests two spaces deeper, then recurses into each
     * child path with the indent grown by two spaces. When called with two spaces, the requests
     * print at four, a child path at four and that child's requests at six.
     */
    private static void print(IPathClientProfileObject path, String indent) {
        System.out.println(indent + "path " + ((Path) path.getBaseObject()).getValue() + " (Java name " + path.getJavaClassName() + ")");
        for (IRequestClientProfileObject request : path.getRequestProfileObjects()) {
            System.out.println(indent + "  " + ((Request) request.getBaseObject()).getMethod() + ": service method "
                + request.getServiceClassMethodName() + ", included " + request.isIncludedInService());
        }
        for (IPathClientProfileObject child : path.getChildPathObjects()) {
            print(child, indent + "  ");
        }
    }
}
