/*
 * Keeps the Android Context given to setContext behind a weak reference, so the context can still
 * be collected and getContext may return null even after setContext. Calling getContext before any
 * setContext reports an error through ErrorReporter and returns null.
 */
package k.i.core;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.toast2.ErrorReporter;

public final class ContextHolder {
    public static final ContextHolder instance;
    public static WeakReference<Context> contextRef;

    static {
        instance = new ContextHolder();
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        contextRef = new WeakReference<>(context);
    }

    @Nullable
    public final Context getContext() {
        if (contextRef == null) {
            String errorMsg = "Call getContext() before setContext()";
            ErrorReporter logger = ErrorReporter.instance;
            logger.reportError(errorMsg);
        }
        // A null here means either no context was ever set or the referenced context has been
        // collected.
        return contextRef != null ? contextRef.get() : null;
    }
}
