// Stand-in for the host's API type ConnectionConfigItem, written from its callers in this project.
package de.janitza.pasw.device.core.connection.api.connectiontype;

public enum ConnectionConfigItem {
    ConnectionType, HostName, ModbusSlaveAddr
}
