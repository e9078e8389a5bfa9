// Stand-in for the host's API type IDeviceTagFactory, written from its callers in this project.
package de.janitza.pasw.device.core.value.api.tag;

import de.janitza.pasw.device.core.api.IDevice;

/** Found in the global Lookup. */
public interface IDeviceTagFactory {

    IDeviceTag getInstance(IDevice device);
}
