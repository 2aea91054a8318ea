/*
 * Holds one application Context in a static field, shared by every AppContextHolder instance.
 * getAppContext throws UninitializedPropertyAccessException, naming "context", until setAppContext
 * has run once.
 */
package app.speech;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    @NotNull
    public static final AppContextHolder instance = new AppContextHolder();
    public static Context appContext;

    @NotNull
    public final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final void setAppContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
    }
}
