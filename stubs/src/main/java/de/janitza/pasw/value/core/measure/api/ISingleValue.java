// Stand-in for the host's API type ISingleValue, written from its callers in this project.
package de.janitza.pasw.value.core.measure.api;

import de.janitza.pasw.value.core.legacy.api.ValueType;

public interface ISingleValue {

    Double getValue();

    ValueType getValueType();
}
