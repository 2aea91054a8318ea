/*
 * Periodic task that registers a new FeelGoodIdListener with DeviceIdHelper each time it runs.
 */
package com.fenrozo.business.main.init;

import app.common.DeviceIdHelper;
import app.platform.task.scheduler.period.PeriodTask;

public final class InitFeelGoodSdk extends PeriodTask {
    @Override
    public void run() {
        DeviceIdHelper.INSTANCE.addIidListener(new FeelGoodIdListener());
    }
}
