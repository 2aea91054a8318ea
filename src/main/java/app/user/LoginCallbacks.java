/*
 * Holds three nullable login callbacks and delivers them through the handler from BaseApplication.
 * invokeOnActivity posts an ActivityCallbackTask, which feeds the activity to the context
 * callback. notifyResult posts a ResultCallbackTask, which runs the close callback on success or
 * the activity callback on failure. Each task clears what it reads, so every callback must be set
 * again before it can fire a second time.
 */
package app.user;

import android.app.Activity;
import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginCallbacks {

    /**
     * The callback fields are static, so every instance, this shared one included, reads and
     * writes the same three callbacks.
     */
    @NotNull
    public static final LoginCallbacks instance = new LoginCallbacks();

    @Nullable
    public static Function0<Unit> activityCallback;

    @Nullable
    public static Function0<Unit> closeCallback;

    @Nullable
    public static Function1<? super Context, Unit> contextCallback;

    public LoginCallbacks() {
    }

    @Nullable
    public final Function1<Context, Unit> getContextCallback() {
        // The unchecked cast is sound for invoking, since a function accepting any supertype of
        // Context also accepts a Context or Activity.
        return (Function1<Context, Unit>) contextCallback;
    }

    @Nullable
    public final Function0<Unit> getActivityCallback() {
        return activityCallback;
    }

    @Nullable
    public final Function0<Unit> getCloseCallback() {
        return closeCallback;
    }

    public final void setContextCallback(@Nullable Function1<? super Context, Unit> callback) {
        contextCallback = callback;
    }

    public final void setCloseCallback(@Nullable Function0<Unit> callback) {
        closeCallback = callback;
    }

    public final void setActivityCallback(@Nullable Function0<Unit> callback) {
        activityCallback = callback;
    }

    public final void invokeOnActivity(@NotNull Activity activity) {
        BaseApplication.Companion.getMainHandler().post(new ActivityCallbackTask(activity));
    }

    public final void notifyResult(boolean success) {
        BaseApplication.Companion.getMainHandler().post(new ResultCallbackTask(success));
        // This clear runs at once on the calling thread, before the posted task runs, so an
        // ActivityCallbackTask still queued at that point finds null and invokes nothing.
        contextCallback = (Function1) null;
    }
}
