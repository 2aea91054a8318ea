/*
 * Runnable posted by LoginCallbacks.notifyResult: on success it invokes the close callback, on
 * failure the activity callback, each only if set.
 */
package app.user;

import kotlin.jvm.functions.Function0;

public final class ResultCallbackTask implements Runnable {

    public final boolean success;

    @Override
    public final void run() {
        Function0 it;
        if (success) {
            it = LoginCallbacks.instance.getCloseCallback();
            if (it != null) {
                it.invoke();
            }
        } else {
            it = LoginCallbacks.instance.getActivityCallback();
            if (it != null) {
                it.invoke();
            }
        }

        // Both callbacks are cleared whichever branch ran, so the callback not chosen is dropped
        // too, and neither fires again until it is set anew.
        LoginCallbacks.instance.setActivityCallback((Function0) null);
        LoginCallbacks.instance.setCloseCallback((Function0) null);
    }

    public ResultCallbackTask(boolean success) {
        this.success = success;
    }
}
