/*
 * Connects the interaction hook library to activity lifecycle events so that page appear and
 * disappear events can be reported. initHook starts the hook with a listener that does nothing,
 * then applies a configuration, building a default one when none is passed. It then registers
 * lifecycle callbacks: resume sends "appear" and pause sends "disappear" through
 * dispatchPageEvent, but only while InteractionConfig.isHandleAccess is set. Activities that hold
 * support fragments send nothing.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;
import com.velvalix.frame.hook.handler.HandleResult;
import com.velvalix.frame.hook.interfaces.IHandleListener;

import java.util.List;

public class PageLifecycleHook {

    public static PageLifecycleHook instance;

    /**
     * Double-checked creation. The lock is taken only while instance is null, and the inner check
     * stops two threads that both passed the outer check from each creating one.
     */
    public static PageLifecycleHook getInstance() {
        if (instance == null) {
            synchronized (PageLifecycleHook.class) {
                if (instance == null) {
                    instance = new PageLifecycleHook();
                }
            }
        }
        return instance;
    }

    public void initHook(Application app, InteractionConfig config) {
        InteractionHook.init(app, new IHandleListener() {
            @Override
            public void onEvent(HandleResult result) {
            }
        });

        // With no config passed, the hook's current config is edited and the static flags are
        // switched on. This includes isHandleAccess, which every pause and resume callback below
        // checks.
        if (config == null) {
            config = InteractionHook.getConfig();
            config.installFocusHandler = true;
            config.handleFocusEnable = true;
            InteractionConfig.isDevMode = true;
            InteractionConfig.isHandleAccess = true;
        }
        InteractionHook.updateConfig(config);

        // registerActivityLifecycleCallbacks exists only from API level 14, so on older versions
        // no page events are sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(Activity activity) {
                    // The flag is read on every callback, so changing it later takes effect
                    // without registering again.
                    if (InteractionConfig.isHandleAccess) {
                        dispatchPageEvent(activity, "disappear");
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (InteractionConfig.isHandleAccess) {
                        dispatchPageEvent(activity, "appear");
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
    }

    // Pages that host fragments are not reported at activity level
    public final void dispatchPageEvent(Activity activity, String innerEvent) {
        // A null fragment manager or a null list counts as no fragments, so such activities are
        // still reported. Only a non-empty fragment list suppresses the event.
        boolean doDispatch = true;
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            List<Fragment> fragments = fm == null ? null : fm.getFragments();
            if (fragments != null && fragments.size() != 0) {
                doDispatch = false;
            }
        }
        if (doDispatch) {
            InteractionHook.notify(new PageResult(activity, innerEvent, false));
        }
    }

    public static class PageResult extends HandleResult {
        /**
         * Tags the result with type "page", passes null as the base's first argument, and attaches
         * the activity.
         */
        public PageResult(Activity activity, String innerEvent, boolean activityPermit) {
            super(null, "page");
            this.setActivity(activity);
        }
    }
}
