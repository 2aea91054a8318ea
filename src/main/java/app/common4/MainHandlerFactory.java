/*
 * Supplies the main-looper Handler that ThreadUtils2.mainHandler builds once, under synchronized
 * lazy initialisation, on the first getMainHandler() call.
 */
package app.common4;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    @Override
    @NotNull
    public final Handler invoke() {
        // Looper.getMainLooper() can be called from any thread, so it does not matter which thread
        // triggers the lazy value.
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerFactory() {
        super(0);
    }
}
