/*
 * Periodic task whose run body is empty, so running it changes nothing.
 */
package com.fenrozo.business.main.init;

import app.platform.task.scheduler.period.PeriodTask;

public final class InitAsyncInflateTask extends PeriodTask {
    @Override
    public void run() {
    }
}
