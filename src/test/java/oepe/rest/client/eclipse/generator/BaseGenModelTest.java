/*
 * Checks BaseGenModel's import handling. Before markImportLocation a type stays fully qualified.
 * After it, imported types, java.lang types, types of the model's own package and primitives come
 * out short, and a new type such as java.util.Date is imported on request. done() writes the
 * imports at the mark in name order and ends the short form.
 */
package oepe.rest.client.eclipse.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BaseGenModelTest {

    @Test
    void importsFollowTheMarking() {
        BaseGenModel model = new BaseGenModel();
        model.setFullPackage("a.restapi");
        StringBuffer buffer = new StringBuffer("package a.restapi;\n");

        assertEquals("x.List", model.getImportedType("x.List"));
        model.markImportLocation("\n", buffer);
        model.importType("java.util.List");
        buffer.append("\nclass C {}");

        assertEquals("List", model.getImportedType("java.util.List"));
        // x.List stays qualified because java.util.List already holds the simple name List.
        assertEquals("x.List", model.getImportedType("x.List"));
        assertEquals("String", model.getImportedType("java.lang.String"));
        assertEquals("Other", model.getImportedType("a.restapi.Other"));
        assertEquals("Date", model.getImportedType("java.util.Date"));
        assertEquals("int", model.getImportedType("int"));
        model.done();

        assertEquals("package a.restapi;\n\nimport java.util.Date;\nimport java.util.List;\nclass C {}", buffer.toString());
        // After done(), even a type that was imported is returned fully qualified.
        assertEquals("java.util.Date", model.getImportedType("java.util.Date"));
    }
}
