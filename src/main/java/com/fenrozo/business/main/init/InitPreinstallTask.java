/*
 * Startup task that runs PreinstallAction inside a trace section named TAG. The action only
 * registers a device id listener, so the preinstall channel work itself starts later, once the
 * device id becomes ready.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitPreinstallTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitPreinstallTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, PreinstallAction.INSTANCE);
    }
}
