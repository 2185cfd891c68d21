package oracle.eclipse.tools.rest.client.profile;

/**
 * This interface defines the properties of root paths.
 */
public interface IRootPathClientProfileObject extends IPathClientProfileObject {
    
    /**
     * Get the user's connection name.
     * @return The connection name given by the user
     */
    public String getConnectionName();
    
    /**
     * Set the user's connection name.
     * @param name The preferred connection name
     */
    public void setConnectionName( String name);
    
    /**
     * Get the java source folder used for the generated Java POJOs.
     * @return The name of the source folder
     */
    public String getSourceFolder();
    
    /**
     * Set the Java source folder to use for the POJOs. 
     * @param name
     */
    public void setSourceFolder( String name);
    
    /**
     * Get the base package to use for the Java POJO classes.
     * @return The base package name of the POJOs.
     */
    public String getPackageName();
    
    /**
     * Set the base package to use for the Java POJO classes.
     * @param name The base package name of the POJOs.
     */
    public void setPackageName( String name);
    
    /**
     * Get the service class name, if any, that will be generated
     * as part of the POJOs
     * @return the service class name
     */
    public String getServiceClassName(); 

    /**
     * Set the service class name
     * @param name
     */
    public void setServiceClassName(String name);
    
    /** 
     * Get the flag indicating whether or not to use the {@code response} object
     * or the payload when generating POJOs from responses with a payload.
     * @return the flag
     */
    public boolean isUseResponseObject();

    /**
     * Set the flag indicating whether or not to use the {@code response} object
     * or the payload when generating POJOs from responses with a payload.
     * @param flag
     */
    public void setUseResponseObject(boolean flag);
    
    /**
     * Get the flag controlling whether or not the POJOs are generated with modification times.
     * @return the flag
     */
    public boolean isPrintTimestamp();

    /**
     * Sets whether the POJOs are generated with modification times. In ClientProfileUtil this is
     * the printModTime key, which is handled only for root path objects and is read from the
     * generation model passed in.
     */
    public void setPrintTimestamp(boolean flag);
    
    /** 
     * Get the flag controlling whether or not we generate a service class
     * @return the flag
     */
    public boolean isGenerateService();
    
    /**
     * Set the flag controlling whether or not we generate a service class
     * @param flag
     */
    public void setGenerateService(boolean flag);
    
    /**
     * Get the default type of the parameter arguments
     * @return The default parameter type
     */
    public String getParameterDefaultType();
    
    /**
     * @param defaultParameterType the default type for method arguments.
     */
    public void setParameterDefaultType( String defaultParameterType );
}
