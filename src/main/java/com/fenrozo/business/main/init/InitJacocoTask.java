/*
 * Periodic task that uploads the coverage file through JacocoUtils: run triggers the scheduled
 * upload, and going to background triggers an immediate one. Each instance registers itself with
 * ActivityTracker as a foreground listener on construction.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.util.ActivityTracker;
import app.common2.JacocoUtils;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitJacocoTask extends PeriodTask implements ActivityTracker.ForegroundListener {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public InitJacocoTask() {
        // Every new instance is passed to addForegroundListener here, even if run never executes.
        ActivityTracker.addForegroundListener(this);
    }

    @Override
    public void onBackground() {
        Logger.i("InitJacocoTask", "onAppBackground");
        JacocoUtils.uploadCoverageFileNow();
    }

    @Override
    public void run() {
        JacocoUtils.uploadCoverageFileTask();
    }

    @Override
    public void onForeground() {
    }
}
