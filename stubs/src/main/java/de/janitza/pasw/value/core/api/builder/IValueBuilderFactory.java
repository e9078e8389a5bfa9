// Stand-in for the host's API type IValueBuilderFactory, written from its callers in this project.
package de.janitza.pasw.value.core.api.builder;

import de.janitza.pasw.value.core.api.IValue;

/** Found in the global Lookup; starts a builder holding the name and tags of the given value. */
public interface IValueBuilderFactory {

    IValueBuilder of(IValue value);
}
