/*
 * A singleton whose init only checks that the given Context is non-null; it keeps no state.
 */
package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder {
    @NotNull
    public static final ContextHolder INSTANCE = new ContextHolder();

    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
