/*
 * Rejects a null bundle up front, then, only when a KeynoteExtra is supplied, calls its describe
 * method; a null extra leaves the bundle untouched.
 */
package courseware.error.keynote;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleFiller {
    public static final void fill(@NotNull Bundle bundle, @Nullable KeynoteExtra keynoteExtra) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        if (keynoteExtra != null) {
            keynoteExtra.describe();
            throw null;
        }
    }
}
