/*
 * Finds the CoreProvider among the shared-plugin source providers in the default Lookup and checks
 * the description it gives of an nbm file below the install directory named by the
 * lare.install.dir system property. Each test points that property at its own temporary folder and
 * clears it afterwards. The version tests put a module manifest in front of the default Lookup for
 * the duration of one call to see how specification, implementation and build versions combine.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.normedor.provider.CoreProvider;
import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

class PluginProviderTest {

    @TempDir
    Path install;

    private ISharedPluginSourceProvider core;

    @BeforeEach
    void setUp() {
        // Set before every test, so each test sees only its own empty temporary folder.
        System.setProperty("lare.install.dir", install.toString());
        // orElseThrow fails the setup when no CoreProvider is registered.
        core = Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class).stream()
                .filter(CoreProvider.class::isInstance).findFirst().orElseThrow();
    }

    @AfterEach
    void tearDown() {
        System.clearProperty("lare.install.dir");
    }

    @Test
    void describesTheInstalledFileWithTheProjectManifest() throws Exception {
        Files.createDirectories(install.resolve("de.com"));
        // The provider is expected to read de.com/lare-core.nbm below the install directory; the
        // five bytes let the length check identify this exact file.
        Files.write(install.resolve("de.com/lare-core.nbm"), new byte[] {1, 2, 3, 4, 5});
        INbmFileDescription plugin = core.getPlugin();
        assertEquals("de.com.normedor.lare-lare-core", plugin.getUniqueName());
        // The build's manifest: specification 1.2, implementation 1.2.0, build time stamp.
        assertTrue(plugin.getVersion().matches("1\\.2-\\d{12}"), plugin.getVersion());
        try (InputStream in = plugin.getPlugin()) {
            assertEquals(5, in.readAllBytes().length);
        }
    }

    @Test
    void versionIsTheSpecificationOrAddsTheBuildVersion() {
        assertEquals("1.4", versionWith("1.4", "1.4"));
        // Equal specification and implementation give the specification alone; implementation
        // 1.4.1 differs from 1.4, so the build version 42 is appended as "1.4-42".
        assertEquals("1.4-42", versionWith("1.4", "1.4.1"));
    }

    @Test
    void missingFileGivesPluginException() {
        // No file exists in this test's folder, so getPlugin still returns a description, and only
        // opening its stream fails.
        PluginException ex = assertThrows(PluginException.class, () -> core.getPlugin().getPlugin());
        assertEquals("Load of nbm", ex.getMessage());
        assertTrue(ex.getCause() instanceof FileNotFoundException);
    }

    /** The provider's version when the owning module's manifest has these versions. */
    private String versionWith(String specification, String implementation) {
        Attributes attributes = new Attributes();
        attributes.putValue("OpenIDE-Module", "de.com.normedor.lare");
        attributes.putValue("OpenIDE-Module-Specification-Version", specification);
        attributes.putValue("OpenIDE-Module-Implementation-Version", implementation);
        attributes.putValue("OpenIDE-Module-Build-Version", "42");
        // A one-element array, because the lambda below cannot assign a local variable.
        INbmFileDescription[] plugin = new INbmFileDescription[1];
        // executeWith makes the ProxyLookup the default Lookup only while the runnable runs.
        // ProjectModule comes first, so its manifest is found before anything the real default
        // Lookup offers.
        Lookups.executeWith(new ProxyLookup(Lookups.singleton(new ProjectModule(attributes)), Lookup.getDefault()),
                () -> plugin[0] = core.getPlugin());
        return plugin[0].getVersion();
    }
}
