// Stand-in for the host's API type IConnectionType, written from its callers in this project.
package de.janitza.pasw.device.core.api.connectiontype;

import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionConfigItem;

public interface IConnectionType {

    /** The setting's text; empty when the connection has no such setting. */
    String getConfigItem(ConnectionConfigItem item);
}
