/*
 * Receives the application's activity lifecycle callbacks and routes them to per-activity
 * ActivityHandlers held in the manager's map. Creating a FragmentActivity adds a handler if none
 * is present. Resume and pause forward to that handler, and destroy cancels its pending callbacks
 * and removes the entry. Activities that are not FragmentActivity never get a handler, so their
 * later callbacks find nothing and do nothing.
 */
package app.popup.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final GlobalLifecycleManager manager;

    public final WeakHashMap<Activity, ActivityHandler> getManagers() {
        return this.manager.getManagers();
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity != null && !this.shouldIgnore(activity)) {
            if (activity instanceof FragmentActivity) {
                // A second create for an activity already mapped keeps the existing handler and
                // its state instead of replacing them.
                if (this.getManagers().containsKey(activity)) {
                    return;
                }

                // The handler is built with this callback's manager, so its pending queue is that
                // manager's shared request queue.
                this.getManagers().put(activity, new ActivityHandler((FragmentActivity) activity, this.manager));
            }

        }
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
        if (activity != null && !this.shouldIgnore(activity)) {
            new WeakReference<>(activity);
            ActivityHandler handler = this.getManagers().get(activity);
            if (handler != null) {
                handler.onResume();
            }

        }
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
        if (activity != null && !this.shouldIgnore(activity)) {
            ActivityHandler handler = this.getManagers().get(activity);
            if (handler != null) {
                handler.onPause();
            }

        }
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@Nullable Activity activity) {
        if (activity != null && !this.shouldIgnore(activity)) {
            ActivityHandler handler = this.getManagers().get(activity);
            if (handler != null) {
                // Pending posts are cancelled before the entry goes, so none of this handler's
                // timers run after the activity is destroyed.
                handler.onDestroy();
                this.getManagers().remove(activity);
            }
        }
    }

    /**
     * Returns false for every activity, so the callbacks filter out only null activities.
     */
    public final boolean shouldIgnore(Activity act) {
        return false;
    }

    public LifecycleCallbacks(@NotNull GlobalLifecycleManager manager) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        this.manager = manager;
        new WeakReference<>(null);
    }
}
