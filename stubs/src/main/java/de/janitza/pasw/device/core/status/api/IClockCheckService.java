// Stand-in for the host's API type IClockCheckService, written from its callers in this project.
package de.janitza.pasw.device.core.status.api;

import java.io.IOException;

public interface IClockCheckService {

    /** The device clock in epoch seconds; IOException when the device cannot be reached. */
    long fetchDeviceTimeSeconds() throws IOException;
}
