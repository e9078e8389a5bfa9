// Stand-in for the host's API type ValueBuilder, written from its callers in this project.
package de.janitza.pasw.value.core.fluent.builder;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilder;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;

import java.util.HashSet;
import java.util.Set;

/** Builds an IValue from a name enum and tags. Values with equal name and tags are equal. */
public final class ValueBuilder implements IValueBuilder {

    private record Value(Enum<?> name, Set<ITag> tags) implements IValue {

        @Override
        public Enum<?> getName() {
            return name;
        }

        @Override
        public Set<ITag> getTags() {
            return tags;
        }
    }

    private final Enum<?> m_Name;
    private final Set<ITag> m_Tags = new HashSet<>();

    private ValueBuilder(Enum<?> name) {
        m_Name = name;
    }

    public static ValueBuilder of(Enum<?> name) {
        return new ValueBuilder(name);
    }

    public ValueBuilder type(Type type) {
        return tagged(TypeBuilder.of(type).build());
    }

    public ValueBuilder type(IType type) {
        return tagged(type);
    }

    @Override
    public ValueBuilder tagged(ITag tag) {
        m_Tags.add(tag);
        return this;
    }

    @Override
    public IValue build() {
        return new Value(m_Name, Set.copyOf(m_Tags));
    }
}
