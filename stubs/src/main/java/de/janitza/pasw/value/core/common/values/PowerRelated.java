// Stand-in for the host's API type PowerRelated, written from its callers in this project.
package de.janitza.pasw.value.core.common.values;

public enum PowerRelated {
    CosPhi, CosPhi_IND_CAP
}
