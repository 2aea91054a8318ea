/*
 * Tracks the app's activities and whether the app is in the foreground, driven by the lifecycle
 * callbacks in ActivityCallbacks. Created activities are kept in activityStack in creation order
 * and dropped when destroyed, while startedActivities holds those between start and stop. A resume
 * while in the background marks the app as foreground, and a stop that leaves startedActivities
 * empty marks it as background, each notifying the foreground listeners. Every change to the
 * shared collections locks on the ActivityTracker class, and listener callbacks run while that
 * lock is held.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.common.applog.TeaAgent;

import java.util.Iterator;
import java.util.LinkedList;

import common.collection.ObjectContainer;

/**
 * Intro: 维护Activitiy列表
 */
public final class ActivityTracker {

    /**
     * The last element is the most recently created activity that has not yet been destroyed.
     */
    public final static LinkedList<Activity> activityStack;

    public final static ObjectContainer<Activity> startedActivities;

    public final static ObjectContainer<ForegroundListener> foregroundListeners;

    public final static ObjectContainer<ActivityListener> activityListeners;

    /**
     * Starts true, so the first resumed activity reports the app coming to the foreground.
     */
    public static boolean inBackground;

    /**
     * Returns a copy as an array, so callers can iterate it without holding the lock.
     */
    public static synchronized Activity[] getActivities() {
        Activity[] activities = new Activity[activityStack.size()];
        return activityStack.toArray(activities);
    }

    public static synchronized Activity getTopActivity() {
        return activityStack.isEmpty() ? (Activity)null : (Activity)activityStack.getLast();
    }

    /**
     * A finishing activity on top is removed and the next one is checked recursively, so the
     * result is the newest activity that is not finishing, or null when the stack runs out.
     */
    public static synchronized Activity getTopAliveActivity() {

        Activity topActivity = getTopActivity();
        if (topActivity != null && topActivity.isFinishing()) {
            activityStack.removeLast();
            topActivity = getTopAliveActivity();
        }

        return topActivity;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    public static synchronized void removeForegroundListener(ForegroundListener listener) {
        if (listener != null) {
            foregroundListeners.remove(listener);
        }

    }

    public static synchronized void addForegroundListener(ForegroundListener listener) {
        if (listener != null) {
            // The contains check skips a listener that is already registered.
            if (!foregroundListeners.contains(listener)) {
                foregroundListeners.add(listener);
            }
        }

    }

    static {
        activityStack = new LinkedList<>();
        // 创建后未被使用
        new LinkedList<>();
        startedActivities = new ObjectContainer<>();
        foregroundListeners = new ObjectContainer<>();
        activityListeners = new ObjectContainer<>();
        inBackground = true;
    }

    public interface ActivityListener {
        void onCreated();

        void onDestroyed();
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public static class ActivityCallbacks extends ActivityLifecycleAdapter {

        /**
         * Gates the TeaAgent calls only; stack and foreground bookkeeping run regardless.
         */
        public static volatile boolean trackingEnabled = true;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized(ActivityTracker.class) {
                // Removing first moves an activity that is already listed to the end instead of
                // listing it twice.
                activityStack.remove(activity);
                activityStack.add(activity);
                Iterator iterator = activityListeners.iterator();

                while (iterator.hasNext()) {
                    ActivityListener activityListener = (ActivityListener) iterator.next();
                    if (activityListener != null) {
                        activityListener.onCreated();
                    }
                }

            }

            if (trackingEnabled) {
                TeaAgent.onActivityCreate(activity);
            }

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized(ActivityTracker.class) {
                activityStack.remove(activity);
                Iterator iterator = activityListeners.iterator();

                while (iterator.hasNext()) {
                    ActivityListener activityListener = (ActivityListener) iterator.next();
                    if (activityListener != null) {
                        activityListener.onDestroyed();
                    }
                }

            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            if (trackingEnabled) {
                TeaAgent.onPause(activity);
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (trackingEnabled) {
                TeaAgent.onResume(activity);
            }

            synchronized(ActivityTracker.class) {
                // Only the first resume after going to the background notifies; later resumes
                // while in the foreground change nothing here.
                if (ActivityTracker.inBackground) {
                    ActivityTracker.inBackground = false;
                    Iterator iterator = foregroundListeners.iterator();

                    while (iterator.hasNext()) {
                        ForegroundListener foregroundListener = (ForegroundListener) iterator.next();
                        if (foregroundListener != null) {
                            foregroundListener.onForeground();
                        }
                    }
                }

            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
            synchronized(ActivityTracker.class) {
                startedActivities.add(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            super.onActivityStopped(activity);
            synchronized(ActivityTracker.class) {
                startedActivities.remove(activity);
                // A stop caused by a configuration change such as rotation is not treated as
                // leaving the app, because the recreated activity starts again.
                boolean isChangingConfig = activity.isChangingConfigurations();
                // Example: when A stops while B is started, startedActivities is not empty and
                // nothing changes; when the last one stops outside a configuration change,
                // inBackground becomes true and listeners get onBackground.
                if (!ActivityTracker.inBackground && startedActivities.isEmpty() && !isChangingConfig) {
                    ActivityTracker.inBackground = true;
                    if (!foregroundListeners.isEmpty()) {
                        Iterator iterator = foregroundListeners.iterator();

                        while (iterator.hasNext()) {
                            ActivityTracker.ForegroundListener foregroundListener = (ActivityTracker.ForegroundListener) iterator.next();
                            if (foregroundListener != null) {
                                foregroundListener.onBackground();
                            }
                        }
                    }
                }

            }
        }
    }
}
