// Stand-in for the update SDK's strategy info (no registry serves the SDK): what the app sets on it.
package app.sdk.core.update;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class UpdateStrategyInfo {
    public WeakReference<Activity> activityRef;
    public boolean autoCheck;
}
