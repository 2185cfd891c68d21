/*
 * Exposes the generator settings of a root REST path as typed properties, each getter and setter
 * handing this object, the owned StandaloneGenerationModel and one ClientProfileUtil key constant
 * to ClientProfileUtil. String settings are read with getStringValue, boolean ones with
 * getBooleanValue, and both kinds are written with setValue. The object holds its model from
 * construction until doDispose, which disposes it and drops the reference, so later accessor calls
 * pass a null model.
 */
package oracle.eclipse.tools.rest.client.profile;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.profile.IRESTProfile;

public final class RootPathClientProfileObject extends PathClientProfileObject implements IRootPathClientProfileObject
{

    /**
     * Owned model, set only by the constructor and cleared only by doDispose.
     */
    private StandaloneGenerationModel generationModel;

    public RootPathClientProfileObject(IRESTProfile profile, Path rootPathObject,
            StandaloneGenerationModel generationModel)
    {
        super(profile, null, rootPathObject);
        this.generationModel = generationModel;
    }

    @Override
    protected void doDispose()
    {
        // The null check makes a second doDispose do nothing. Clearing the field lets the model be
        // collected; StandaloneGenerationModel.dispose itself nulls its paths, type list and
        // override maps.
        if (this.generationModel != null)
        {
            this.generationModel.dispose();
            this.generationModel = null;
        }
    }

    /**
     * Every accessor below reads the model through this method rather than the field, so each one
     * sees the null left by doDispose.
     */
    @Override
    protected final StandaloneGenerationModel getGenerationModel()
    {
        return this.generationModel;
    }

    @Override
    public String getConnectionName()
    {
        // Each key belongs to one getter/setter pair, and several differ from the method names:
        // getSourceFolder uses "srcFolder", getPackageName uses "packagePrefix".
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_CONNECTION_NAME);
    }

    @Override
    public void setConnectionName(String connection)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_CONNECTION_NAME, connection);
    }

    @Override
    public String getSourceFolder()
    {
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SRC_FOLDER);
    }

    @Override
    public void setSourceFolder(String sourceFolder)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SRC_FOLDER, sourceFolder);
    }

    @Override
    public String getPackageName()
    {
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PACKAGE_PREFIX);
    }

    @Override
    public void setPackageName(String packageName)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PACKAGE_PREFIX, packageName);
    }

    @Override
    public String getServiceClassName()
    {
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SERVICE_CLASS);
    }

    @Override
    public void setServiceClassName(String serviceClassName)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_SERVICE_CLASS, serviceClassName);
    }

    @Override
    public boolean isUseResponseObject()
    {
        // The boolean getters use getBooleanValue while their setters pass a boolean to setValue.
        // Each pair still reads and writes the same key constant.
        return ClientProfileUtil.getBooleanValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_USE_RESPONSE_OBJECT);
    }

    @Override
    public void setUseResponseObject(boolean useResponseObject)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_USE_RESPONSE_OBJECT, useResponseObject);
    }

    @Override
    public boolean isPrintTimestamp()
    {
        // The key for this pair is PRINT_MOD_TIME, not a timestamp-named one.
        // StandaloneGenerationModel.toParameters makes the same link by passing isPrintTimestamp
        // to setPrintModTime.
        return ClientProfileUtil.getBooleanValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PRINT_MOD_TIME);
    }

    @Override
    public void setPrintTimestamp(boolean printTimestamp)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PRINT_MOD_TIME, printTimestamp);
    }

    @Override
    public boolean isGenerateService()
    {
        // The key for the generateService pair is GENERATE_SERVICE_CLASS.
        return ClientProfileUtil.getBooleanValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_GENERATE_SERVICE_CLASS);
    }

    @Override
    public void setGenerateService(boolean generateService)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_GENERATE_SERVICE_CLASS, generateService);
    }

    @Override
    public String getParameterDefaultType()
    {
        // The default parameter type is handled as a type name in a String.
        // StandaloneGenerationModel also keeps parameterDefaultType as text and hands it to
        // setParameterDefaultType of the generator parameters.
        return ClientProfileUtil.getStringValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PARAMETER_DEFAULT_TYPE);
    }

    @Override
    public void setParameterDefaultType(String parameterDefaultType)
    {
        ClientProfileUtil.setValue(this, getGenerationModel(), ClientProfileUtil.GENERATOR_ANNOTATION_PARAMETER_DEFAULT_TYPE, parameterDefaultType);
    }
}
