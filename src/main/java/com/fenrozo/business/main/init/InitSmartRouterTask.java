/*
 * Startup task that runs SmartRouterAction in a trace section named TAG. The action passes the
 * application instance to SmartRouterInitializer.init, so that initialisation is timed under this
 * section.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitSmartRouterTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitSmartRouterTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, SmartRouterAction.INSTANCE);
    }
}
