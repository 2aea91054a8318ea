/*
 * Periodic task whose run passes GodzillaInitAction to InitTraceUtil.traceSection with the label
 * InitGodzillaTask; the action itself registers the plugins.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitGodzillaTask extends PeriodTask {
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
        InitTraceUtil.INSTANCE.traceSection("InitGodzillaTask", GodzillaInitAction.INSTANCE);
    }
}
