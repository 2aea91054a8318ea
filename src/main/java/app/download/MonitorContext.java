/*
 * Singleton holder of one Context for the monitoring code, kept in a static weak reference.
 * setContext rejects null, and getContext returns null both before the first set and once the
 * Context has been garbage-collected.
 */
package app.download;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonitorContext {
    public static final MonitorContext INSTANCE = new MonitorContext();
    public static WeakReference<Context> context;

    public final void setContext(@NotNull Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "context");
        context = new WeakReference<>(appContext);
    }

    @Nullable
    public final Context getContext() {
        WeakReference<Context> weakReference = context;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

}
