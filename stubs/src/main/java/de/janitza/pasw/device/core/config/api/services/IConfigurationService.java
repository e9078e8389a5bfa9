// Stand-in for the host's API type IConfigurationService, written from its callers in this project.
package de.janitza.pasw.device.core.config.api.services;

import de.janitza.pasw.device.core.config.api.configuration.IConfiguration;
import de.janitza.pasw.device.core.service.api.services.NoConfigurationFoundException;

import java.util.Set;

public interface IConfigurationService {

    /** The device's configuration holding the items of the given kinds, or null. */
    IConfiguration getConfiguration(Set<Class<?>> itemTypes) throws NoConfigurationFoundException;
}
