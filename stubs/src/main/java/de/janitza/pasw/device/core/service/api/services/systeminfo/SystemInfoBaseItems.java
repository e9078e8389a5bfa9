// Stand-in for the host's API type SystemInfoBaseItems, written from its callers in this project.
package de.janitza.pasw.device.core.service.api.services.systeminfo;

public enum SystemInfoBaseItems {
    MAC_ADDRESS, SERIALNUMBER;

    /** The key to pass to ISystemInfoService.getSystemInfoItem. */
    public String getSystemInfoItem() {
        return name();
    }
}
