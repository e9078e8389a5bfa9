// Stand-in for the host's API type IConfiguration, written from its callers in this project.
package de.janitza.pasw.device.core.config.api.configuration;

public interface IConfiguration {

    /** The configuration item of the given kind, or null when there is none. */
    <T> T getConfigurationItem(Class<T> type);
}
