/*
 * Periodic task whose run passes LifecycleInitAction to InitTraceUtil.traceSection with the label
 * InitLifecycleCallbackTask; the action itself registers the activity callbacks.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitLifecycleCallbackTask extends PeriodTask {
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
        InitTraceUtil.INSTANCE.traceSection("InitLifecycleCallbackTask", LifecycleInitAction.INSTANCE);
    }
}
