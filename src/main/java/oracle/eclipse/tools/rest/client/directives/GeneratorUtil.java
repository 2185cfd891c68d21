package oracle.eclipse.tools.rest.client.directives;

import java.util.Map;

import javax.lang.model.SourceVersion;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;

/**
 * Java names and types for the generator, and the generator settings stored on a REST API path.
 */
public class GeneratorUtil {

    static final String CONNECTION_NAME = "connectionName"; //$NON-NLS-1$
    static final String SRC_FOLDER = "srcFolder"; //$NON-NLS-1$
    static final String PACKAGE_PREFIX = "packagePrefix"; //$NON-NLS-1$
    static final String SERVICE_CLASS = "serviceClass"; //$NON-NLS-1$
    static final String USE_RESPONSE_OBJECT = "useResponseObject"; //$NON-NLS-1$
    static final String PRINT_MOD_TIME = "printModTime"; //$NON-NLS-1$
    static final String GENERATE_SERVICE_CLASS = "generateServiceClass"; //$NON-NLS-1$
    static final String PARAMETER_DEFAULT_TYPE = "parameterDefaultType"; //$NON-NLS-1$
    static final String JAVA_NAME = "javaName"; //$NON-NLS-1$
    static final String SERVICE_CLASS_METHOD_NAME = "serviceClassMethodName"; //$NON-NLS-1$

    /**
     * "orders/{id}" gives "OrdersId", "first-name" gives "FirstName".
     */
    public static String makeClassName(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("[^A-Za-z0-9]+")) { //$NON-NLS-1$
            sb.append(StringUtils.initCap(part));
        }
        return safeName(sb.toString());
    }

    /**
     * "Customer-Info" gives "customerinfo", "{id}" gives "id".
     */
    public static String makePkgName(String name) {
        return safeName(name.replaceAll("[^A-Za-z0-9]", "").toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Lower camel case: "first-name" gives "firstName".
     */
    public static String makeAttrName(String name) {
        return safeName(StringUtils.startWithLowerCase(makeClassName(name).replaceFirst("^_", ""))); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public static String makeParamName(String name) {
        return makeAttrName(name);
    }

    /**
     * A name that starts with a digit or is a Java keyword gets a leading underscore.
     */
    private static String safeName(String name) {
        if ((!name.isEmpty() && Character.isDigit(name.charAt(0))) || SourceVersion.isKeyword(name)) {
            return "_" + name; //$NON-NLS-1$
        }
        return name;
    }

    /**
     * "java.util.Date" gives "Date"; a name without a package is returned as it is.
     */
    public static String getJavaTypeFromFullName(String fullName) {
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }

    /**
     * The class of a primitive or of a java.lang simple name, else null.
     */
    public static Class<?> getJavaType(String name) {
        for (Class<?> primitive : new Class<?>[] { boolean.class, byte.class, char.class, short.class,
                int.class, long.class, float.class, double.class, void.class }) {
            if (primitive.getName().equals(name)) {
                return primitive;
            }
        }
        try {
            return Class.forName("java.lang." + name); //$NON-NLS-1$
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * True when the name has a package other than java.lang.
     */
    public static boolean hasImportType(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 && !name.substring(0, dot).equals("java.lang"); //$NON-NLS-1$
    }

    public static String getJavaTypeFullName(String pkg, String name) {
        return pkg == null || pkg.isEmpty() ? name : pkg + "." + name; //$NON-NLS-1$
    }

    /**
     * Reads the settings stored on the path as the annotation of the parameters' source: the root
     * settings from the path, and with children the Java names of the path and the paths below it
     * and the service method names of their requests. Absent entries leave the values as they are.
     */
    public static void loadParametersData(Api2Java.Parameters parameters, Path path, boolean children) {
        if (parameters == null || path == null) {
            return;
        }
        Annotation annotation = path.getAnnotation(parameters.getSource());
        if (annotation != null) {
            Map<String, String> details = annotation.getDetails();
            if (details.containsKey(CONNECTION_NAME))
                parameters.setConnectionName(details.get(CONNECTION_NAME));
            if (details.containsKey(SRC_FOLDER))
                parameters.setSrcFolder(details.get(SRC_FOLDER));
            if (details.containsKey(PACKAGE_PREFIX))
                parameters.setPkg(details.get(PACKAGE_PREFIX));
            if (details.containsKey(SERVICE_CLASS))
                parameters.setServiceClassName(details.get(SERVICE_CLASS));
            if (details.containsKey(USE_RESPONSE_OBJECT))
                parameters.setUseResponseObject(Boolean.parseBoolean(details.get(USE_RESPONSE_OBJECT)));
            if (details.containsKey(PRINT_MOD_TIME))
                parameters.setPrintModTime(Boolean.parseBoolean(details.get(PRINT_MOD_TIME)));
            if (details.containsKey(GENERATE_SERVICE_CLASS))
                parameters.setGenerateService(Boolean.parseBoolean(details.get(GENERATE_SERVICE_CLASS)));
            if (details.containsKey(PARAMETER_DEFAULT_TYPE))
                parameters.setParameterDefaultType(details.get(PARAMETER_DEFAULT_TYPE));
        }
        if (children) {
            loadNames(parameters, path);
        }
    }

    private static void loadNames(Api2Java.Parameters parameters, Path path) {
        String javaName = getDetail(path, parameters.getSource(), JAVA_NAME);
        if (javaName != null)
            parameters.getPathURINameOverrides().put(path, javaName);
        for (Request request : path.getRequests()) {
            String methodName = getDetail(request, parameters.getSource(), SERVICE_CLASS_METHOD_NAME);
            if (methodName != null)
                parameters.getRequestNameOverrides().put(request, methodName);
        }
        for (Path child : path.getPaths()) {
            loadNames(parameters, child);
        }
    }

    /**
     * Writes the settings back where loadParametersData reads them, the names of the paths and
     * requests below included; a null value removes its entry.
     */
    public static void storeParametersData(Api2Java.Parameters parameters, Path path) {
        if (parameters == null || path == null) {
            return;
        }
        String source = parameters.getSource();
        setDetail(path, source, CONNECTION_NAME, parameters.getConnectionName());
        setDetail(path, source, SRC_FOLDER, parameters.getSrcFolder());
        setDetail(path, source, PACKAGE_PREFIX, parameters.getPkg());
        setDetail(path, source, SERVICE_CLASS, parameters.getServiceClassName());
        setDetail(path, source, USE_RESPONSE_OBJECT, String.valueOf(parameters.isUseResponseObject()));
        setDetail(path, source, PRINT_MOD_TIME, String.valueOf(parameters.isPrintModTime()));
        setDetail(path, source, GENERATE_SERVICE_CLASS, String.valueOf(parameters.isGenerateService()));
        setDetail(path, source, PARAMETER_DEFAULT_TYPE, parameters.getParameterDefaultType());
        storeNames(parameters, path);
    }

    private static void storeNames(Api2Java.Parameters parameters, Path path) {
        setDetail(path, parameters.getSource(), JAVA_NAME, parameters.getPathURINameOverrides().get(path));
        for (Request request : path.getRequests()) {
            setDetail(request, parameters.getSource(), SERVICE_CLASS_METHOD_NAME, parameters.getRequestNameOverrides().get(request));
        }
        for (Path child : path.getPaths()) {
            storeNames(parameters, child);
        }
    }

    private static String getDetail(BaseObject object, String source, String key) {
        Annotation annotation = object.getAnnotation(source);
        return annotation == null ? null : annotation.getDetails().get(key);
    }

    private static void setDetail(BaseObject object, String source, String key, String value) {
        Annotation annotation = object.getAnnotation(source);
        if (annotation == null && value != null) {
            annotation = new Annotation(source);
            object.getAnnotations().add(annotation);
        }
        if (value != null) {
            annotation.getDetails().put(key, value);
        } else if (annotation != null) {
            annotation.getDetails().remove(key);
        }
    }
}
