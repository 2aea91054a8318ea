/*
 * Periodic task whose run passes GeckoInitAction to InitTraceUtil.traceSection with the label
 * InitGeckoTask; the action itself initializes GeckoManager.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitGeckoTask extends PeriodTask {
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
        InitTraceUtil.INSTANCE.traceSection("InitGeckoTask", GeckoInitAction.INSTANCE);
    }
}
