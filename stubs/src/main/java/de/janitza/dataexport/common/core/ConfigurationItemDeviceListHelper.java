// Stand-in for the host's API type ConfigurationItemDeviceListHelper, written from its callers in this project.
package de.janitza.dataexport.common.core;

import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

public final class ConfigurationItemDeviceListHelper {

    private ConfigurationItemDeviceListHelper() {
    }

    /** A device list item over the given devices; the stand-in's devices hold no ProCont ones to leave out. */
    public static ConfigurationItemDeviceList getConfigurationItemDeviceList(List<DeviceInformation> devices,
            boolean noProCont) {
        return new ConfigurationItemDeviceList(devices);
    }
}
