// Stand-in for the host's API type NoConfigurationFoundException, written from its callers in this project.
package de.janitza.pasw.device.core.service.api.services;

public class NoConfigurationFoundException extends Exception {

    public NoConfigurationFoundException(String message) {
        super(message);
    }
}
