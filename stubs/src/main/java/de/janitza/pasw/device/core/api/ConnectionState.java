// Stand-in for the host's API type ConnectionState, written from its callers in this project.
package de.janitza.pasw.device.core.api;

public enum ConnectionState {
    Connected, Disconnected, ConnectionTest, Unreachable
}
