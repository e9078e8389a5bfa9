// Stand-in for the host's API type Current, written from its callers in this project.
package de.janitza.pasw.value.core.common.values;

public enum Current {
    Effective
}
