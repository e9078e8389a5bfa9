// Stand-in for the host's API type IConnectionStateService, written from its callers in this project.
package de.janitza.pasw.device.core.service.api.services;

import de.janitza.pasw.device.core.api.ConnectionState;

public interface IConnectionStateService {

    ConnectionState getConnectionState();
}
