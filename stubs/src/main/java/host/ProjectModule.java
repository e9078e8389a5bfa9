// The host stand-in's module record for the project: it owns the classes from the project's code
// source, and its code name and versions are the OpenIDE-Module* attributes of the manifest there.
package host;

import de.com.normedor.provider.AbstractPluginProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.openide.modules.Dependency;
import org.openide.modules.ModuleInfo;
import org.openide.modules.SpecificationVersion;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ModuleInfo.class)
public class ProjectModule extends ModuleInfo {

    private static final URL LOCATION = AbstractPluginProvider.class.getProtectionDomain().getCodeSource().getLocation();

    private final Attributes m_Attributes;

    public ProjectModule() {
        this(read(LOCATION));
    }

    /** A module with the given manifest attributes. */
    ProjectModule(Attributes attributes) {
        m_Attributes = attributes;
    }

    /** The main attributes of the manifest of a classes folder or a jar. */
    static Attributes read(URL location) {
        try {
            File file = new File(location.toURI());
            if (file.isDirectory()) {
                try (InputStream in = new FileInputStream(new File(file, JarFile.MANIFEST_NAME))) {
                    return new Manifest(in).getMainAttributes();
                }
            }
            try (JarFile jar = new JarFile(file)) {
                return jar.getManifest().getMainAttributes();
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } catch (URISyntaxException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public boolean owns(Class<?> clazz) {
        CodeSource source = clazz.getProtectionDomain().getCodeSource();
        return source != null && LOCATION.equals(source.getLocation());
    }

    @Override
    public Object getAttribute(String attr) {
        return m_Attributes.getValue(attr);
    }

    @Override
    public String getCodeName() {
        return (String) getAttribute("OpenIDE-Module");
    }

    @Override
    public String getCodeNameBase() {
        return getCodeName().replaceFirst("/.*", "");
    }

    @Override
    public int getCodeNameRelease() {
        // Always -1, even for a code name ending in a release such as /2, which NetBeans modules
        // return as their release.
        return -1;
    }

    @Override
    public SpecificationVersion getSpecificationVersion() {
        return new SpecificationVersion((String) getAttribute("OpenIDE-Module-Specification-Version"));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object getLocalizedAttribute(String attr) {
        // Ignores localized bundle values, which NetBeans modules look up first.
        return getAttribute(attr);
    }

    @Override
    public Set<Dependency> getDependencies() {
        // Always empty, though NetBeans modules list the dependencies their manifest declares.
        return Set.of();
    }
}
