/*
 * Startup task that runs RxJavaErrorHandlerAction inside a trace section named TAG. The action
 * installs RxJavaErrorHandler as the global RxJava error handler, unless the debug or the
 * performance channel check is enabled.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitRxJavaErrorHandlerTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitRxJavaErrorHandlerTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, RxJavaErrorHandlerAction.INSTANCE);
    }
}
