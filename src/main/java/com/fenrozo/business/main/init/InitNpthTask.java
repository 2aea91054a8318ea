/*
 * Startup task that runs NpthAction inside a trace section named TASK_NAME. The action sets up the
 * crash reporter for the application and, in the main process only, reports plugin registration
 * exceptions.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * InitNpthTask
 * 负责 Npth 相关的初始化
 */
public final class InitNpthTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TASK_NAME = "InitNpthTask";

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TASK_NAME, NpthAction.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
