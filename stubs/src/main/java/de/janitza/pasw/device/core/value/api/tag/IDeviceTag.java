// Stand-in for the host's API type IDeviceTag, written from its callers in this project.
package de.janitza.pasw.device.core.value.api.tag;

import de.janitza.pasw.value.core.api.tag.ITag;

/** Tags a value with its device; tags of the same device are equal. */
public interface IDeviceTag extends ITag {
}
