/*
 * Describes one data type for a template: two flags, its attributes in insertion order and its
 * unique indexes as lists of strings, with names and imports inherited from BaseGenModel. The
 * nested AttributeGenModel carries each attribute's API name, Java type, multiplicity, exclusion
 * and accessor names. Through isAnnotated it reports whether an annotation must be written.
 */
package oepe.rest.client.eclipse.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the interface generated for one data type.
 */
public class ObjectTypeGenModel extends BaseGenModel {

    private boolean annotateType;
    private boolean orderedAttributes;
    /**
     * Final and returned by the getter itself, so callers fill it in place; it keeps attributes in
     * the order they are added.
     */
    private final List<AttributeGenModel> attributes = new ArrayList<AttributeGenModel>();
    private final List<List<String>> uniqueIndexes = new ArrayList<List<String>>();

    public boolean isAnnotateType() {
        return annotateType;
    }

    public void setAnnotateType(boolean annotateType) {
        this.annotateType = annotateType;
    }

    public boolean isOrderedAttributes() {
        return orderedAttributes;
    }

    public List<AttributeGenModel> getAttributes() {
        return attributes;
    }

    public List<List<String>> getUniqueIndexes() {
        return uniqueIndexes;
    }

    /**
     * One attribute: its API name, Java type and accessors.
     */
    public static class AttributeGenModel {

        /**
         * name is kept as given, such as first-name, which is not a Java identifier. The getter
         * and setter names are stored in their own fields rather than derived from it.
         */
        private String name;
        private boolean annotateName;
        private String type;
        private String format;
        private boolean multiple;
        private boolean excluded;
        private String getterName;
        private String setterName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isAnnotateName() {
            return annotateName;
        }

        public void setAnnotateName(boolean annotateName) {
            this.annotateName = annotateName;
        }

        /**
         * True when the name or a format has to be written in a DataType annotation.
         */
        public boolean isAnnotated() {
            // Either reason is enough: an attribute with annotateName false but a non-null format
            // is still annotated, while one with annotateName false and a null format is not.
            return annotateName || format != null;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFormat() {
            return format;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public boolean isExcluded() {
            return excluded;
        }

        public void setExcluded(boolean excluded) {
            this.excluded = excluded;
        }

        public String getGetterName() {
            return getterName;
        }

        public void setGetterName(String getterName) {
            this.getterName = getterName;
        }

        public String getSetterName() {
            return setterName;
        }

        public void setSetterName(String setterName) {
            this.setterName = setterName;
        }
    }
}
