/*
 * Supplies a new Handler bound to the main looper on each invoke, in the Function0 form that
 * ThreadUtils2 passes to a lazy initializer.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerHolder extends Lambda<Handler> implements Function0<Handler> {
    public final static MainHandlerHolder instance = new MainHandlerHolder();

    public MainHandlerHolder() {
        super(0);
    }

    @Override
    @NotNull
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
