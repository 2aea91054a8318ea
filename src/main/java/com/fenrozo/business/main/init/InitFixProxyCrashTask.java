/*
 * Periodic task that, on Android 6.0 (API 23) only, adds UserApi2 to its proxyClasses list each
 * time it runs.
 */
package com.fenrozo.business.main.init;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.platform.task.scheduler.period.PeriodTask;
import user.auth.rpc.UserApi2;

public final class InitFixProxyCrashTask extends PeriodTask {
    public final List<Class<?>> proxyClasses = new ArrayList<>();

    public final void registerProxyClasses() {
        // On any other API level the list stays as is; repeated runs on API 23 append the class
        // again.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            this.proxyClasses.add(UserApi2.class);
        }
    }

    @Override
    public void run() {
        registerProxyClasses();
    }
}
