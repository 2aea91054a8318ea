/*
 * Unchecked exception that requires a message and may carry a cause. The extra constructor lets a
 * mask-driven call drop the cause, and the main constructor rejects a null message.
 */
package app.user.transform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MappingException extends RuntimeException {
    // Default-argument constructor: bit 2 in mask drops the cause.
    public MappingException(String msg, Throwable cause, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(msg, (mask & 2) != 0 ? null : cause);
    }

    /**
     * super must run first in Java, so the message check happens only after RuntimeException has
     * already stored it.
     */
    public MappingException(@NotNull String msg, @Nullable Throwable cause) {
        super(msg, cause);
        Intrinsics.checkParameterIsNotNull(msg, "message");
    }
}
