// Stand-in for the host's API type DeviceInformation, written from its callers in this project.
package de.janitza.pasw.database;

import de.janitza.pasw.device.core.api.IDevice;

/** A project device's stored data and the device itself. */
public class DeviceInformation {

    private final int m_DeviceId;
    private final String m_Name;
    private final String m_Type;
    private final String m_DisplayName;
    private final String m_Description;
    private final String m_SerialNumber;
    private final IDevice m_Device;

    public DeviceInformation(int deviceId, String name, String type, String displayName, String description,
            String serialNumber, IDevice device) {
        m_DeviceId = deviceId;
        m_Name = name;
        m_Type = type;
        m_DisplayName = displayName;
        m_Description = description;
        m_SerialNumber = serialNumber;
        m_Device = device;
    }

    public int getDeviceId() {
        return m_DeviceId;
    }

    public String getName() {
        return m_Name;
    }

    /** The device type id, e.g. JanitzaUMG604. */
    public String getType() {
        return m_Type;
    }

    /** The device type's display text. */
    public String getDisplayName() {
        return m_DisplayName;
    }

    public String getDescription() {
        return m_Description;
    }

    public String getSerialNumber() {
        return m_SerialNumber;
    }

    public IDevice getDevice() {
        return m_Device;
    }
}
