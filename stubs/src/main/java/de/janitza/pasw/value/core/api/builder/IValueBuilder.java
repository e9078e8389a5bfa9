// Stand-in for the host's API type IValueBuilder, written from its callers in this project.
package de.janitza.pasw.value.core.api.builder;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

public interface IValueBuilder {

    IValueBuilder tagged(ITag tag);

    IValue build();
}
