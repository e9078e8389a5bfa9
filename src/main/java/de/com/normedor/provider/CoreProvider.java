package de.com.normedor.provider;

/**
 * The PlugInProvider for the Plugin {@code lare-core}.
 */
public class CoreProvider extends AbstractPluginProvider {
    /**
     * This is the unique name of the plugin without the version. The name is also the same as the nbm-file of the
     * module, without the extension.
     *
     */
    private static final String UNIQUE_NAME = "lare-core";

    @Override
    protected String getUniqueProviderName() {
        // This name also picks the file, so the located plugin is de.com/normedor-core.nbm.
        return UNIQUE_NAME;
    }
}
