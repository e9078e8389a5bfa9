// Stand-in for the host's API type ISystemInfoService, written from its callers in this project.
package de.janitza.pasw.device.core.service.api.services;

import de.janitza.pasw.device.core.api.IService;

public interface ISystemInfoService extends IService {

    /** Null when it cannot be read. */
    String getFirmwareRelease();

    /** The item named by SystemInfoBaseItems.X.getSystemInfoItem(); null when it cannot be read. */
    String getSystemInfoItem(String item);
}
