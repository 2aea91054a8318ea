/*
 * Action traced by InitNpthTask; invoke runs execute and returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.CrashReporter;
import app.startup.PluginRegistrar;
import ws.util.ProcessUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NpthAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NpthAction INSTANCE = new NpthAction();

    public NpthAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The crash reporter is set up in every process.
        CrashReporter.initCrashReporter(BaseApplication.Companion.getInstance());
        // Plugin registration exceptions are reported only from the main process, after the crash
        // reporter has been set up.
        if (ProcessUtils.isMainProcess(BaseApplication.Companion.getInstance())) {
            PluginRegistrar.INSTANCE.reportRegisterException();
        }
    }
}
