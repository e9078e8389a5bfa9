// Stand-in for the host's API type ValueType, written from its callers in this project.
package de.janitza.pasw.value.core.legacy.api;

/** Legacy description of a quantity, here its name enum (e.g. Current.Effective). */
public final class ValueType {

    private final Enum<?> m_Name;

    public ValueType(Enum<?> name) {
        m_Name = name;
    }

    public Enum<?> getName() {
        return m_Name;
    }
}
