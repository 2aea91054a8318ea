/*
 * Declares what the app needs from its host: the application, the top activity, an optional user
 * id and two schedulers. AppContextDefaults supplies a main-thread scheduler that implementers can
 * return, as AppConfig's default does from getScheduler.
 */
package app.context2;

import android.app.Activity;
import android.app.Application;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface AppContext {
    @NotNull
    Application getApplication();

    @NotNull
    Activity getTopActivity();

    @Nullable
    Long getUserId5();

    @NotNull
    Scheduler getMainScheduler();

    @NotNull
    Scheduler getScheduler();

    public static final class AppContextDefaults {
        @NotNull
        public static Scheduler getMainScheduler(@NotNull AppContext appContext) {
            // Ignores appContext, so every implementer that calls it gets the same main-thread
            // scheduler.
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
            return scheduler;
        }
    }
}
