/*
 * Periodic task that asks the debug service to refresh its UE tool state, but only when
 * DebugToolUtil reports debug tools enabled for the application; otherwise run does nothing.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.debug.tool.ui.util.DebugToolUtil;
import app.service.locator.ServiceLocator;
import app.platform.task.scheduler.period.PeriodTask;

public final class DebugToolTask extends PeriodTask {
    @Override
    public void run() {
        if (DebugToolUtil.isEnabled(BaseApplication.Companion.getInstance())) {
            ServiceLocator.getService(IDebugService.class).updateUEToolEnable();
        }
    }
}
