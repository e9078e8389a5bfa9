// Stand-in for the host's API type Type, written from its callers in this project.
package de.janitza.pasw.value.core.common.values;

public enum Type {
    L1, L2, L3, L1L3, L2L1, L3L2, Input, Main, Overall
}
