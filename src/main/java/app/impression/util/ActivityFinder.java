package app.impression.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity that hosts a view, for the impression watchers that measure against its
 * content view: the view's context, unwrapped through ContextWrapper until an Activity shows up.
 * Null when the view is null or not hosted by an activity.
 */
public final class ActivityFinder {
    public static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
