// Stand-in for the host's API type DeviceHelper, written from its callers in this project.
package de.janitza.dataexport.common.core;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.ConnectionState;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.service.api.services.IConnectionStateService;

public final class DeviceHelper {

    private DeviceHelper() {
    }

    /** The chart label of a device type: its display text up to the first space or dash. */
    public static String getDeviceTypeShort(String display) {
        return display.split("[ -]", 2)[0];
    }

    /** Connected or Disconnected (connected on demand) count as available, as in the report. */
    public static boolean isDeviceAvailable(IDevice device) {
        ConnectionState state = device.getService(IConnectionStateService.class).getConnectionState();
        return state == ConnectionState.Connected || state == ConnectionState.Disconnected;
    }

    /** Same test as LareConnectionControlHelper.setSupportedValues. */
    public static boolean isUMG20CM(DeviceInformation di) {
        return "JanitzaUMG20CM".equals(di.getType());
    }
}
