/*
 * Startup task that traces SpAction under TAG. The action initialises KevaManager with the
 * application instance, so that manager's init is timed within this section.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitSpTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitSpTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, SpAction.INSTANCE);
    }
}
