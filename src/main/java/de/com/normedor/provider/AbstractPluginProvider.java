package de.com.normedor.provider;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.openide.modules.InstalledFileLocator;
import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

/**
 * Provides the nbm file of a module as a completely independent plugin.
 */
public abstract class AbstractPluginProvider implements ISharedPluginSourceProvider {
    /**
     * As every provider has to implement different methods for path and module.
     *
     * @return The unique provider name (e.g. lare-core)
     */
    protected abstract String getUniqueProviderName();

    /**
     * Describes the installed nbm file of this provider.
     *
     * @return INbmFileDescription with all information of a nbm module
     */
    @Override
    public INbmFileDescription getPlugin() {
        final InstalledFileLocator locator = InstalledFileLocator.getDefault();
        // Looked up once per call, so every stream from the returned description reads the same
        // file, de.com/<name>.nbm.
        File result = locator.locate("de.com/" + this.getUniqueProviderName() + ".nbm", "", false);
        // The owner is the module of this base class, so all subclasses share its code name and
        // versions.
        final ModuleInfo ownerOf = Modules.getDefault().ownerOf(AbstractPluginProvider.class);

        return new INbmFileDescription() {
            @Override
            public String getUniqueName() {
                return ownerOf.getCodeName() + "-" + getUniqueProviderName();
            }

            @Override
            public String getVersion() {
                String specVer = ownerOf.getSpecificationVersion().toString();
                // Spec 1.2 with implementation 1.2 gives 1.2; any other implementation version
                // gives 1.2-<build version>.
                if (ownerOf.getImplementationVersion().equals(specVer)) {
                    return specVer;
                } else {
                    return String.format("%s-%s", specVer, ownerOf.getBuildVersion());
                }
            }

            @Override
            public byte[] getMd5() throws PluginException {
                return null;
            }

            @Override
            public InputStream getPlugin() throws PluginException {
                try {
                    // Opens a new stream on every call; the caller must close it.
                    return new FileInputStream(result);
                } catch (FileNotFoundException ex) {
                    throw new PluginException("Load of nbm", ex);
                }
            }
        };
    }
}
