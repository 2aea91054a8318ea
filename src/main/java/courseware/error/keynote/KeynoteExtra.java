/*
 * Declares describe, annotated to return a non-null String description.
 */
package courseware.error.keynote;

import org.jetbrains.annotations.NotNull;

public final class KeynoteExtra {
    @NotNull
    public final String describe() {
        throw null;
    }
}
