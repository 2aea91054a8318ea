/*
 * Process-wide holder of an Android Context, reached through a lazily created singleton and kept
 * behind a weak reference so it does not stop the context from being collected. Callers set the
 * context first; getContext and isInForeground then yield null or false once it is unset or
 * collected.
 */
package com.ss.video.rtc.oner.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

public class OnerContextManager {

    public WeakReference<Context> mContextWeakReference;

    public static class SingletonHelper {
        public static final OnerContextManager INSTANCE = new OnerContextManager();
    }

    public static OnerContextManager instance() {
        return OnerContextManager.SingletonHelper.INSTANCE;
    }

    /**
     * Reads the reference twice, so a collection between the check and the return also yields
     * null, the same as an unset context.
     */
    public Context getContext() {
        if (mContextWeakReference != null && mContextWeakReference.get() != null) {
            return mContextWeakReference.get();
        }
        return null;
    }

    /**
     * True only when a running process whose name equals the package name has foreground
     * importance; a missing context or a null process list gives false.
     */
    public boolean isInForeground() {
        if (mContextWeakReference == null || mContextWeakReference.get() == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) mContextWeakReference.get().getSystemService(Context.ACTIVITY_SERVICE);

        String pkgName = mContextWeakReference.get().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = pkgName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any earlier reference; passing null stores a reference whose get returns null,
     * which both getters treat as unset.
     */
    public void setContext(Context context) {
        if (mContextWeakReference != null) {
            mContextWeakReference = null;
        }
        mContextWeakReference = new WeakReference<Context>(context);
    }
}
