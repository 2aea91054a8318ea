/*
 * Deferred startup task that runs PushSdkDeferredAction in a trace section named TAG, and that
 * action calls the push service's initPushSdkDeferred. InitPushSDKTask is the matching InitTask,
 * which calls initPushSdk instead.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.DeferredTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitPushSDKDeferredTask extends DeferredTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitPushSDKDeferredTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, PushSdkDeferredAction.INSTANCE);
    }
}
