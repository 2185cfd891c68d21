/*
 * Pins down how GeneratorUtil turns URI segments and names into Java identifiers and type names,
 * how StringUtils escapes string literals, and how ParamNode parses parameter styles and filters
 * header names. Each test stands alone and holds no shared state.
 */
package oracle.eclipse.tools.rest.client.directives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NamingTest {

    @Test
    void generatorUtilNames() {
        // Braces and slashes go and each segment is capitalized and joined, so "orders/{id}" gives
        // "Orders" + "Id"; a hyphen splits words the same way.
        assertEquals("OrdersId", GeneratorUtil.makeClassName("orders/{id}"));
        assertEquals("FirstName", GeneratorUtil.makeClassName("first-name"));
        // A leading digit gets an underscore prefix, since a Java identifier cannot start with a
        // digit.
        assertEquals("_1st", GeneratorUtil.makeClassName("1st"));
        // Package names are lower-cased with hyphens dropped rather than camel-cased:
        // "Customer-Info" gives "customerinfo".
        assertEquals("customerinfo", GeneratorUtil.makePkgName("Customer-Info"));
        assertEquals("id", GeneratorUtil.makePkgName("{id}"));
        // A Java keyword gets an underscore prefix, both for package names here and for parameter
        // names below.
        assertEquals("_new", GeneratorUtil.makePkgName("new"));
        assertEquals("firstName", GeneratorUtil.makeAttrName("first-name"));
        assertEquals("_class", GeneratorUtil.makeParamName("class"));
        assertEquals("_2nd", GeneratorUtil.makeParamName("2nd"));
    }

    @Test
    void generatorUtilTypes() {
        // The package part is stripped; a name with no dot comes back unchanged.
        assertEquals("Date", GeneratorUtil.getJavaTypeFromFullName("java.util.Date"));
        assertEquals("int", GeneratorUtil.getJavaTypeFromFullName("int"));
        assertEquals(int.class, GeneratorUtil.getJavaType("int"));
        assertEquals(Long.class, GeneratorUtil.getJavaType("Long"));
        // Only names it maps give a class: "Long" gives Long.class, while "Date" gives null.
        assertNull(GeneratorUtil.getJavaType("Date"));
        // Only a qualified name outside java.lang counts as needing an import; a bare name never
        // does.
        assertTrue(GeneratorUtil.hasImportType("java.util.Date"));
        assertFalse(GeneratorUtil.hasImportType("java.lang.String"));
        assertFalse(GeneratorUtil.hasImportType("String"));
        assertEquals("a.b.C", GeneratorUtil.getJavaTypeFullName("a.b", "C"));
    }

    @Test
    void javaLiteralsAreEscapedOnce() {
        // Escaping is applied once: a raw quote and an already escaped quote both end as
        // backslash-quote, so calling it twice changes nothing.
        assertEquals("say \\\"hi\\\"", StringUtils.unescapeEscapeJava("say \"hi\""));
        assertEquals("say \\\"hi\\\"", StringUtils.unescapeEscapeJava("say \\\"hi\\\""));
        assertEquals("a\\nb", StringUtils.unescapeEscapeJava("a\nb"));
    }

    @Test
    void paramNodeStylesAndHeaders() {
        assertEquals(ParamNode.ParamStyle.HEADER, ParamNode.ParamStyle.fromValue("header"));
        // fromValue is case-sensitive: "header" matches, but "HEADER" throws.
        assertThrows(IllegalArgumentException.class, () -> ParamNode.ParamStyle.fromValue("HEADER"));
        // Content-Type and Accept are rejected as API header parameters, while a custom header
        // such as X-Client is accepted.
        assertFalse(ParamNode.isValidAPIHeaderParam("Content-Type"));
        assertFalse(ParamNode.isValidAPIHeaderParam("Accept"));
        assertTrue(ParamNode.isValidAPIHeaderParam("X-Client"));
    }
}
