package oracle.eclipse.tools.rest.client.directives;

import org.apache.commons.text.StringEscapeUtils;

/**
 * String helpers for the names and literals of the generated sources.
 */
public class StringUtils {

    public static String startWithLowerCase(String name) {
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    public static String initCap(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public static String getGetterMethodName(String name) {
        return "get" + initCap(name); //$NON-NLS-1$
    }

    public static String getSetterMethodName(String name) {
        return "set" + initCap(name); //$NON-NLS-1$
    }

    /**
     * Replaces every occurrence of find.
     */
    public static String substitute(String in, String find, String replace) {
        return in.replace(find, replace);
    }

    /**
     * Makes text safe inside a Java string literal: escapes already in it are read first, so
     * they are not escaped twice.
     */
    public static String unescapeEscapeJava(String text) {
        return StringEscapeUtils.escapeJava(StringEscapeUtils.unescapeJava(text));
    }
}
