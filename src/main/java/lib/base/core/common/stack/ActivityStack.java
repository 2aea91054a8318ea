package lib.base.core.common.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.ActivityLifecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, kept by activity lifecycle callbacks that init
 * registers once on each Application.
 */
public final class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();
    private static Application registeredOn;

    private ActivityStack() {
    }

    public static synchronized void init(Application application) {
        if (registeredOn == application) {
            return;
        }
        registeredOn = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static List<Activity> getList() {
        return new ArrayList<>(activities);
    }

    /**
     * The newest open activity, or null when none is open.
     */
    public static Activity peek() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
