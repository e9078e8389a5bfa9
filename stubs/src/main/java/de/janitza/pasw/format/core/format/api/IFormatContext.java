// Stand-in for the host's API type IFormatContext, written from its callers in this project.
package de.janitza.pasw.format.core.format.api;

import java.util.Optional;

/** How one value is formatted; its parts (e.g. IScaleSpec) are found by lookup. */
public interface IFormatContext {

    <T> Optional<T> lookup(Class<T> type);
}
