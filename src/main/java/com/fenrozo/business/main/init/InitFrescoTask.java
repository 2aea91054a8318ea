/*
 * Periodic task whose run passes FrescoInitAction to InitTraceUtil.traceSection with the label
 * InitFrescoTask; the action itself initializes the image library.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitFrescoTask extends PeriodTask {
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

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitFrescoTask", FrescoInitAction.INSTANCE);
    }
}
