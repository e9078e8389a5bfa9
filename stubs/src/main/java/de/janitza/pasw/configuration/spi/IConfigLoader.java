// Stand-in for the host's API type IConfigLoader, written from its callers in this project.
package de.janitza.pasw.configuration.spi;

public interface IConfigLoader {

    String getValue(String key, String defaultValue);
}
