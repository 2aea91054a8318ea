/*
 * Launch task that runs VideoshopInitAction, which initialises VideoMonitorRegistrar, inside a
 * traced section named InitVideoshopTask; it extends AppLaunchTask rather than AppTask.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import core.platform.startup.task.impl.AppLaunchTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitVideoshopTask extends AppLaunchTask {

    static {
        new Companion(null);
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitVideoshopTask", VideoshopInitAction.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
