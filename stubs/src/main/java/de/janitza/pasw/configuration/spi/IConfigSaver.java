// Stand-in for the host's API type IConfigSaver, written from its callers in this project.
package de.janitza.pasw.configuration.spi;

public interface IConfigSaver {

    void putValue(String key, String value);
}
