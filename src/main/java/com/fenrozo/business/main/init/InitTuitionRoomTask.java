/*
 * Startup task that runs TuitionRoomInitAction in a traced section named InitTuitionRoomTask; that
 * action only registers a StudyRoomInitCallback, so the study-room SDK starts later, when the
 * device ID is ready.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import core.platform.startup.task.impl.AppTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/* Init studyroom */
public final class InitTuitionRoomTask extends AppTask {

    static {
        new Companion(null);
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitTuitionRoomTask", TuitionRoomInitAction.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
