// Stand-in for the host's API type IValue, written from its callers in this project.
package de.janitza.pasw.value.core.api;

import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.Set;

/** A quantity: its name (one of the name enums) and its tags (type tag, device tag). */
public interface IValue extends ITag {

    Enum<?> getName();

    Set<ITag> getTags();
}
