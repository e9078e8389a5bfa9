package de.com.normedor.provider;

import org.openide.util.lookup.ServiceProvider;

/**
 * The PlugInProvider for the Plugin {@code lare-core}.
 */
@ServiceProvider(service = de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider.class)
public class CoreProvider extends AbstractPluginProvider {
    /**
     * This is the unique name of the plugin without the version. The name is also the same as the nbm-file of the
     * module, without the extension.
     *
     */
    private static final String UNIQUE_NAME = "lare-core";

    @Override
    protected String getUniqueProviderName() {
        // This name also picks the file, so the located plugin is de.com/lare-core.nbm.
        return UNIQUE_NAME;
    }
}
