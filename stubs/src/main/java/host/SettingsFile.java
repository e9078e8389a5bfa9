// Part of the host stand-in program: the settings file the configuration items load from and save
// to, a java.util.Properties file keyed by the items' element names.
package host;

import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SettingsFile implements IConfigLoader, IConfigSaver {

    private final Properties m_Properties = new Properties();

    /** The file's settings; a missing file gives none, so the items keep their defaults. */
    public static SettingsFile read(File file) throws IOException {
        SettingsFile settings = new SettingsFile();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                settings.m_Properties.load(in);
            }
        }
        return settings;
    }

    public void write(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            m_Properties.store(out, "Launch report settings");
        }
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return m_Properties.getProperty(key, defaultValue);
    }

    @Override
    public void putValue(String key, String value) {
        m_Properties.setProperty(key, value);
    }
}
