// The host stand-in's service: finds installed files under the install folder given by the
// setting lare.install.dir.
package host;

import java.io.File;

import org.openide.modules.InstalledFileLocator;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = InstalledFileLocator.class)
public class InstallFolderLocator extends InstalledFileLocator {

    /** The path under the folder, present or not: a missing file shows when it is read. */
    @Override
    public File locate(String relativePath, String codeNameBase, boolean localized) {
        String dir = System.getProperty("lare.install.dir");
        // NetBeans' own locators give null for a file they cannot find.
        return dir == null ? null : new File(dir, relativePath);
    }
}
