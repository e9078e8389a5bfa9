// Stand-in for the host's API type ITimeSetConfiguration, written from its callers in this project.
package de.janitza.pasw.device.core.config.ext.api.configuration;

import de.janitza.pasw.configuration.Element;

public interface ITimeSetConfiguration {

    /** Seconds the device clock runs ahead of UTC. */
    Element<Long> getTimeDiffVsUTC();
}
