// Stand-in for the host's API type IOnlineValueProvider, written from its callers in this project.
package de.janitza.pasw.onlinevalues.core.api;

import de.janitza.pasw.value.core.api.IValue;

import java.util.List;

/** Found in the project's Lookup; reads live values of devices. */
public interface IOnlineValueProvider {

    /** A live value for the given value (name, type tag, device tag); throws when it is not offered. */
    IAutoOnlineValue getValue(IValue value) throws AutoOnlineValueException;

    /** Waits up to timeoutMs for the values to be read; maxAgeMs is how old a reading may be. */
    void waitFor(List<IAutoOnlineValue> values, int timeoutMs, int maxAgeMs);
}
