// Stand-in for the host's API type IConfigurationItem, written from its callers in this project.
package de.janitza.pasw.configuration.spi;

public interface IConfigurationItem {

    String getName();

    String getDisplayName();

    void load(IConfigLoader loader);

    void save(IConfigSaver saver);

    boolean validate();

    boolean isValid();

    /** The host shows only visible items. */
    boolean isVisible();
}
