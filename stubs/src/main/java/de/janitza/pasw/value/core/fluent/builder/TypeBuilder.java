// Stand-in for the host's API type TypeBuilder, written from its callers in this project.
package de.janitza.pasw.value.core.fluent.builder;

import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;

/** Builds an IType; equal type and index give equal ITypes. The index is 0 unless set. */
public final class TypeBuilder {

    private record TypeTag(Type type, int index) implements IType {
    }

    private final Type m_Type;
    private int m_Index;

    private TypeBuilder(Type type) {
        m_Type = type;
    }

    public static TypeBuilder of(Type type) {
        return new TypeBuilder(type);
    }

    public TypeBuilder index(int index) {
        m_Index = index;
        return this;
    }

    public IType build() {
        return new TypeTag(m_Type, m_Index);
    }
}
