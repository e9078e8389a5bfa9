// Stand-in for the host's API type RelationService, written from its callers in this project.
package de.janitza.pasw.value.core.fluent.relation;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.List;
import java.util.function.Predicate;

public final class RelationService {

    private RelationService() {
    }

    /** Matches a value that holds all the given tags; anything else does not match. */
    public static Predicate<ITag> hasTags(ITag... tags) {
        final List<ITag> wanted = List.of(tags);
        return t -> t instanceof IValue && ((IValue) t).getTags().containsAll(wanted);
    }
}
