package oracle.eclipse.tools.util.type;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;

/**
 * Stand-in for the host's TypeUtil: maps the API's simple types onto Java types.
 */
public final class TypeUtil {

    private static final Map<String, String> JAVA_TYPES = Map.of(
            "string", "java.lang.String",
            "boolean", "java.lang.Boolean",
            "integer", "java.lang.Integer",
            "long", "java.lang.Long",
            "number", "java.lang.Double",
            "decimal", "java.math.BigDecimal",
            "date", "java.util.Date");

    private TypeUtil() {
    }

    /**
     * The Java types a simple type maps to, as SimpleTypes named with the Java type name; an
     * empty list for a complex or an unknown type.
     */
    public static List<Type> getMappedJavaTypes(Type type) {
        String javaType = type instanceof SimpleType ? JAVA_TYPES.get(type.getName()) : null;
        return javaType == null ? Collections.<Type>emptyList() : List.<Type>of(new SimpleType(javaType));
    }
}
