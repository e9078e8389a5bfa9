// Stand-in for the host's API type AutoOnlineValueException, written from its callers in this project.
package de.janitza.pasw.onlinevalues.core.api;

public class AutoOnlineValueException extends Exception {

    public AutoOnlineValueException(String message) {
        super(message);
    }
}
