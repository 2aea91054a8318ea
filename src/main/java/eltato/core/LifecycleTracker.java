/*
 * Receives activity lifecycle callbacks once registered with an Application, but every callback
 * here has an empty body, and so do the app foreground and background hooks. Registering it
 * therefore changes nothing unless a subclass overrides them.
 */
package eltato.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Nothing in this class calls either hook; they serve only as points for a subclass to fill
     * in.
     */
    public void onAppBackground() {}

    public void onAppForeground() {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
