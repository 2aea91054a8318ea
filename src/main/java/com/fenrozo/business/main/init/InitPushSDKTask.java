/*
 * Startup task that traces PushSdkAction under TAG, and that action asks the push service for
 * initPushSdk. The deferred part of push setup runs through InitPushSDKDeferredTask.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitPushSDKTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    /**
     * This tag is private, unlike the public tag constants of the sibling tasks.
     */
    private static final String TAG = "InitPushSDKTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, PushSdkAction.INSTANCE);
    }
}
