// Stand-in for the host's API type DeviceTypeUtils, written from its callers in this project.
package de.janitza.dataexport.common.core;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;

import org.openide.util.Lookup;

public final class DeviceTypeUtils {

    private DeviceTypeUtils() {
    }

    /** The device type's display text, or its type id when it has none. */
    public static String getDeviceTypeDisplay(DeviceInformation di) {
        String display = di.getDisplayName();
        return display == null || display.isEmpty() ? di.getType() : display;
    }

    public static String getBranding() {
        return Lookup.getDefault().lookup(IBrandingProvider.class).getBranding();
    }
}
