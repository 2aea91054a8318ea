/*
 * Throwable holding a message and an optional Exception cause, both nullable.
 */
package k.i.o.b.error;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WrappedError extends Throwable {
    public WrappedError(@Nullable String str, @Nullable Exception exc) {
        super(str, exc);
    }

    /**
     * Default-argument bridge: when bit 2 of i is set, exc is ignored and the cause is null.
     */
    public WrappedError(String str, Exception exc, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : exc);
    }
}
