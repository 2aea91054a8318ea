/*
 * Holds process-wide optional callbacks in static fields that the setters replace and the runners
 * invoke. Each runner copies its field into a local before the null check, so the check and the
 * call use the same reference even if the field is cleared in between. clearAll fires the exit
 * callback before dropping all three, so anything registered after that call starts from an empty
 * registry.
 */
package app.hooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRegistry {

    /**
     * Singleton handle only: the callbacks live in static fields, so every caller shares them
     * whichever reference it uses.
     */
    @NotNull
    public static final CallbackRegistry instance = new CallbackRegistry();
    /**
     * A null value means nothing is registered, and the matching runner then does nothing.
     */
    @Nullable
    public static Function0<Unit> stopCallback;
    @Nullable
    public static Function0<Unit> pauseCallback;
    @Nullable
    public static Function0<Unit> exitCallback;

    public final void setExitCallback(@Nullable
    Function0<Unit> callback) {
        exitCallback = callback;
    }

    public final void setPauseCallback(@Nullable
    Function0<Unit> callback) {
        pauseCallback = callback;
    }

    public final void setStopCallback(@Nullable
    Function0<Unit> callback) {
        stopCallback = callback;
    }

    // Runs the exit callback once, then drops every registered callback.
    public final void clearAll() {
        Function0<Unit> callback = exitCallback;
        if (callback != null) {
            callback.invoke();
        }
        exitCallback = null;
        pauseCallback = null;
        stopCallback = null;
    }

    public final void runExit() {
        Function0<Unit> callback = pauseCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void runPause() {
        Function0<Unit> callback = stopCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
