/*
 * Startup task that runs the shared TTNetInitAction, which passes the application channel to
 * TTNetHelper, inside a traced section named InitTTNetTask.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import core.platform.startup.task.impl.AppTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitTTNetTask extends AppTask {

    static {
        new Companion(null);
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitTTNetTask", TTNetInitAction.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
