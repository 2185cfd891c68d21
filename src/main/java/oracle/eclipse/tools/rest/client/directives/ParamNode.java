package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.List;

/**
 * One API parameter: a name, a style and optional attributes. Unset Boolean flags read as false.
 */
public class ParamNode
{
	public static enum ParamStyle {
        /**
         * Model a simple parameter.
         */
        PLAIN("plain"),
        /**
         * Model a query parameter. A query parameter normally uses the
         * ?name=value&amp;name2=value2 name/value pair like structure where each
         * parameter value is pretty printed using the built-in printers
         * (which can be extended using the user-defined
         * {@link com.sun.research.ws.wadl.ApplicationGrammar} type.
         */
        QUERY("query"),
        /**
         * Model a matrix parameter. A matrix parameter use ;name=value name/value
         * pair based structure.
         */
        MATRIX("matrix"),
        /**
         * Model a HTTP header parameter.
         */
	    HEADER("header"),        
        /**
         * Model a template parameter. A template parameter is part of the base
         * resource path template.
         */
        TEMPLATE("template");

        private final String value;

        ParamStyle(String v) {
            value = v;
        }

        public String value() {
            return value;
        }

        /**
         * Matching against the lowercase values is exact and case-sensitive. Unknown or null input
         * throws IllegalArgumentException.
         */
        public static ParamStyle fromValue(String v) {
            for (ParamStyle c: ParamStyle.values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }
            throw new IllegalArgumentException(v);
        }
    }
	
    /**
     * Created lazily by getAny, so callers can add to the returned list directly.
     */
    protected List<Object> any;
    protected String name;
    protected ParamStyle style;
    protected String id;
    /**
     * Named with an underscore because default is a Java keyword.
     */
    protected String _default;
    /**
     * Boxed so that unset (null) stays distinct from false; the getters report null as false.
     */
    protected Boolean required;
    protected Boolean repeating;
    protected String fixed;
    protected String path;

    public ParamNode(String name,ParamStyle style) {
    	this.name = name;
    	this.style = style;
    }

    /**
     * Allows static or extensible content to be included.
     * Gets the value of the any property.
     * 
     */
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }

    /**
     * The name of the parameter.
     * 
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * The style of the parameter.
     * 
     * Gets the value of the style property.
     * 
     */
    public ParamStyle getStyle() {
        return style;
    }

    /**
     * Sets the value of the style property.
     * 
     */
    public void setStyle(ParamStyle value) {
        this.style = value;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * The default value of the parameter
     * 
     * Gets the value of the default property.
     * 
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Designates that the parameter is MANDATORY, it SHOULD not be used
     * when PLAIN styles are used.
     * 
     * 
     * Gets the value of the required property.
     * 
     */
    public boolean isRequired() {
        if (required == null) {
            return false;
        } else {
            return required;
        }
    }

    /**
     * Sets the value of the required property.
     * 
     */
    public void setRequired(Boolean value) {
        this.required = value;
    }

    /**
     * Specifies that a given name/value pair may appear multiple times.
     * 
     * Gets the value of the repeating property.
     * 
     */
    public boolean isRepeating() {
        if (repeating == null) {
            return false;
        } else {
            return repeating;
        }
    }

    /**
     * Sets the value of the repeating property.
     * 
     */
    public void setRepeating(Boolean value) {
        this.repeating = value;
    }

    /**
     * Gets the value of the fixed property.
     * 
     */
    public String getFixed() {
        return fixed;
    }

    /**
     * Sets the value of the fixed property.
     * 
     */
    public void setFixed(String value) {
        this.fixed = value;
    }

    /**
     * Gets the value of the path property.
     * 
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     */
    public void setPath(String value) {
        this.path = value;
    }
    
    /**
     * Content-Type and Accept are refused as API header parameters. The comparison is
     * case-sensitive, so "accept" and null both pass.
     */
    public static boolean isValidAPIHeaderParam(String name) {
    	if ("Content-Type".equals(name))
    		return false;
    	if ("Accept".equals(name))
    		return false;
    	return true;
    }

}
