// Stand-in for the host's API type IDevice, written from its callers in this project.
package de.janitza.pasw.device.core.api;

import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;

public interface IDevice {

    /** The device's service of the given kind, or null when the device has none. */
    <T> T getService(Class<T> type);

    IConnectionType getConnectionType();
}
