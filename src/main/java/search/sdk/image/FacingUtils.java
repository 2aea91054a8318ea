/*
 * Maps an integer code back to a Facing and returns the caller's default for any other code;
 * fromValue(1, BACK) gives FRONT, and fromValue(7, BACK) gives BACK.
 */
package search.sdk.image;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FacingUtils {

    @NotNull
    public static final Facing fromValue(int value, @NotNull Facing defaultFacing) {
        Intrinsics.checkNotNullParameter(defaultFacing, "default");
        if (value == Facing.BACK.getValue()) {
            return Facing.BACK;
        } else if (value == Facing.FRONT.getValue()) {
            return Facing.FRONT;
        }
        return defaultFacing;
    }
}
