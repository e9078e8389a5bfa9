// Stand-in for the host's API type IBridgeValueTypeToIValue, written from its callers in this project.
package de.janitza.pasw.value.core.legacy.bridge;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.legacy.api.ValueType;

/** Found in the global Lookup; turns a legacy ValueType into an untagged IValue of the same name. */
public interface IBridgeValueTypeToIValue {

    IValue importByValueType(ValueType valueType);
}
