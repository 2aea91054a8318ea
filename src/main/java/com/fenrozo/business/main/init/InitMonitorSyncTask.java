/*
 * Startup task that runs MonitorSyncAction inside a trace section named by TASK_NAME. Unlike the
 * async task's action, this action calls the monitor helper's one-argument init with the
 * application and no flag.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * InitMonitorSyncTask
 * 负责初始化监控相关的同步初始化
 */
public final class InitMonitorSyncTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TASK_NAME = "InitMonitorSyncTask";

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TASK_NAME, MonitorSyncAction.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
