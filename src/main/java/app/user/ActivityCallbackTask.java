/*
 * Runnable that passes the given activity to the context callback held by LoginCallbacks, if one
 * is set, and then clears it so a registration fires at most once.
 */
package app.user;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackTask implements Runnable {

    public final Activity activity;

    @Override
    public final void run() {
        Function1 it = LoginCallbacks.instance.getContextCallback();
        if (it != null) {
            it.invoke(activity);
        }

        LoginCallbacks.instance.setContextCallback((Function1) null);
    }

    public ActivityCallbackTask(Activity activity) {
        this.activity = activity;
    }
}
