// Stand-in for the host's API type IAutoOnlineValue, written from its callers in this project.
package de.janitza.pasw.onlinevalues.core.api;

import de.janitza.pasw.value.core.api.IValue;

public interface IAutoOnlineValue {

    /** The reading; NaN while none is there. */
    double getValue();

    /** The value this reading belongs to. */
    IValue getValueType();
}
