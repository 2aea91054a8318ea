/*
 * Startup task that logs its run and then executes PhotoSearchAction in a trace section named TAG.
 * The action and its id listener reuse this same TAG for their own log lines.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitPhotoSearchTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitPhotoSearchTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        // This line is logged before the trace section starts, so it is not timed.
        Logger.i(TAG, "InitPhotoSearchTask run()");
        InitTraceUtil.INSTANCE.traceSection(TAG, PhotoSearchAction.INSTANCE);
    }
}
