// Stand-in for the host's API type PropertiesWrapper, written from its callers in this project.
package de.janitza.pasw.tools;

import java.util.Properties;

/** A project's settings, found in the project's Lookup. */
public class PropertiesWrapper {

    private final TypedProperties m_Properties;

    public PropertiesWrapper(Properties properties) {
        m_Properties = new TypedProperties(properties);
    }

    public TypedProperties getProperties() {
        return m_Properties;
    }

    public static final class TypedProperties {

        private final Properties m_Properties;

        private TypedProperties(Properties properties) {
            m_Properties = properties;
        }

        /** The setting as a number, or the default when it is not set. */
        public int getInt(String key, int defaultValue) {
            String value = m_Properties.getProperty(key);
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        }
    }
}
