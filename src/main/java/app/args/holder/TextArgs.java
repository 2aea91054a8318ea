/*
 * Keeps no state: the description is never stored, and the three-argument constructor passes an
 * empty string instead when bit 0 of defaultsMask is set.
 */
package app.args.holder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class TextArgs {

    public TextArgs(@Nullable String description) {
        super();
    }

    public TextArgs(String description, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : description);
    }
}
