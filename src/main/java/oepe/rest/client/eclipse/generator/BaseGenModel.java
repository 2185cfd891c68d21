package oepe.rest.client.eclipse.generator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Base of every generator model: the generated type's names and header data, and the imports of
 * the source text a template writes for it.
 */
public class BaseGenModel {

    private String name;
    private String typeName;
    private String fullPackage;
    private String restServiceFilePath;
    private String restServiceFileLastModified;
    private boolean printModTime;

    /**
     * Short name to the full name that claimed it; the first claim wins.
     */
    private final Map<String, String> shortNames = new HashMap<String, String>();
    /**
     * Full names printed by their short name that need an import line.
     */
    private final Set<String> imports = new TreeSet<String>();
    private StringBuffer importBuffer;
    private int importOffset;
    private String importNl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFullPackage() {
        return fullPackage;
    }

    public void setFullPackage(String fullPackage) {
        this.fullPackage = fullPackage;
    }

    public String getRESTServiceFilePath() {
        return restServiceFilePath;
    }

    public void setRESTServiceFilePath(String restServiceFilePath) {
        this.restServiceFilePath = restServiceFilePath;
    }

    public String getRESTServiceFileLastModified() {
        return restServiceFileLastModified;
    }

    public void setRESTServiceFileLastModified(String restServiceFileLastModified) {
        this.restServiceFileLastModified = restServiceFileLastModified;
    }

    public boolean isPrintModTime() {
        return printModTime;
    }

    public void setPrintModTime(boolean printModTime) {
        this.printModTime = printModTime;
    }

    /**
     * Imports are inserted at the buffer's current end when done() runs.
     */
    public void markImportLocation(String nl, StringBuffer buffer) {
        importNl = nl;
        importBuffer = buffer;
        importOffset = buffer.length();
        imports.clear();
    }

    /**
     * Claims the short name of a full type name, unless another type claimed it first.
     */
    public void importType(String fullName) {
        shortNames.putIfAbsent(shortName(fullName), fullName);
    }

    /**
     * The short name when the type is in java.lang or in this model's package, or when an import
     * location is marked and the short name is free or already this type's; otherwise the name
     * as given. A name without a package, such as int or GET, is returned as it is.
     */
    public String getImportedType(String fullName) {
        int dot = fullName.lastIndexOf('.');
        if (dot < 0) {
            return fullName;
        }
        String shortName = fullName.substring(dot + 1);
        String pkg = fullName.substring(0, dot);
        if (pkg.equals("java.lang") || pkg.equals(fullPackage)) {
            return shortName;
        }
        if (importBuffer != null && fullName.equals(shortNames.computeIfAbsent(shortName, s -> fullName))) {
            imports.add(fullName);
            return shortName;
        }
        return fullName;
    }

    /**
     * Writes the sorted imports at the marked location and ends the marking.
     */
    public void done() {
        if (importBuffer != null) {
            StringBuilder lines = new StringBuilder();
            for (String fullName : imports) {
                lines.append(importNl).append("import ").append(fullName).append(';');
            }
            importBuffer.insert(importOffset, lines);
            importBuffer = null;
        }
    }

    private static String shortName(String fullName) {
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }
}
