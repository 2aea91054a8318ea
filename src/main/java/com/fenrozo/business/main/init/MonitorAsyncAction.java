/*
 * Singleton no-argument action run by InitMonitorAsyncTask's trace section. Its invoke calls
 * execute and returns Unit, and execute calls MonitorHelper.initMonitor with the application and
 * true.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.MonitorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorAsyncAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared instance; the action keeps no state of its own.
     */
    public static final MonitorAsyncAction INSTANCE = new MonitorAsyncAction();

    public MonitorAsyncAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        MonitorHelper.INSTANCE.initMonitor(BaseApplication.Companion.getInstance(), true);
    }
}
