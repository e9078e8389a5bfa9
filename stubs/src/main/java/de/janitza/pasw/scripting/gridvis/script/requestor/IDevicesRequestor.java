// Stand-in for the host's API type IDevicesRequestor, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

public interface IDevicesRequestor {

    void setDevices(List<DeviceInformation> devices);
}
