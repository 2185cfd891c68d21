package oepe.rest.client.eclipse.generator;

/**
 * Two strings, such as a header's name and value, or a short and a full type name.
 */
public class StringPair {

    private final String element1;
    private final String element2;

    public StringPair(String element1, String element2) {
        this.element1 = element1;
        this.element2 = element2;
    }

    public String getElement1() {
        return element1;
    }

    public String getElement2() {
        return element2;
    }
}
