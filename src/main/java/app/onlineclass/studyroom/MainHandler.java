/*
 * Singleton that posts work to the main thread through one Handler, which MainHandlerFactory
 * builds lazily on first use and which is then shared. Both invoke overloads return the result of
 * postDelayed.
 */
package app.onlineclass.studyroom;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainHandler {
    @NotNull
    public static final MainHandler INSTANCE = new MainHandler();

    public static final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    public final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    /**
     * Each call wraps the block in a new InvokeRunnable, so the caller holds no reference that
     * removeCallbacks could match.
     */
    public final boolean invoke(long delayMillis, @NotNull Function0<Unit> block) {
        return getMainHandler().postDelayed(new InvokeRunnable(block), delayMillis);
    }

    public final boolean invoke(long delayMillis, @NotNull Runnable runnable) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks(@NotNull Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }
}
