// Stand-in for the host's API type ITag, written from its callers in this project.
package de.janitza.pasw.value.core.api.tag;

/** Anything a value can be tagged with, and a value itself. */
public interface ITag {
}
