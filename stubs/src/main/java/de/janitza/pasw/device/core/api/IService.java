// Stand-in for the host's API type IService, written from its callers in this project.
package de.janitza.pasw.device.core.api;

public interface IService {

    void closeService();
}
