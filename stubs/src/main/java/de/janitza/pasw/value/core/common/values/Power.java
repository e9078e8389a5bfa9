// Stand-in for the host's API type Power, written from its callers in this project.
package de.janitza.pasw.value.core.common.values;

public enum Power {
    Active, Activefund
}
