/*
 * Singleton no-argument action used by InitMonitorSyncTask. Its invoke runs execute and returns
 * Unit, and execute passes the application instance to MonitorHelper.init, the one-argument entry
 * point rather than initMonitor.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.MonitorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorSyncAction extends Lambda<Unit> implements Function0<Unit> {
    public static final MonitorSyncAction INSTANCE = new MonitorSyncAction();

    public MonitorSyncAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        MonitorHelper.INSTANCE.init(BaseApplication.Companion.getInstance());
    }
}
