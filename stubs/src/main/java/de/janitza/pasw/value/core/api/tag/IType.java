// Stand-in for the host's API type IType, written from its callers in this project.
package de.janitza.pasw.value.core.api.tag;

/** The type tag of a value (phase, input, ...). Two ITypes are equal when type and index are. */
public interface IType extends ITag {
}
