/*
 * Periodic task that logs, hands FingerInitAction to InitTraceUtil.traceSection under the label
 * InitFingerTask, then asks the finger service to preload its guide video.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.fingerword.IFingerService;

import app.startup3.InitTraceUtil;
import app.service.locator.ServiceLocator;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitFingerTask extends PeriodTask {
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
        Logger.i("InitFingerTask", "InitFingerTask run()");
        InitTraceUtil.INSTANCE.traceSection("InitFingerTask", FingerInitAction.INSTANCE);
        // Called right after traceSection returns, within the same run.
        ServiceLocator.getService(IFingerService.class).preloadGuideVideo();
    }
}
