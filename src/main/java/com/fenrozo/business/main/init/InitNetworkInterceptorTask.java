/*
 * Startup task whose run wraps NetworkInterceptorAction in a trace section labelled with TAG. That
 * action may switch on BOE from app properties and then registers modules, so both steps fall
 * inside the traced span.
 */
package com.fenrozo.business.main.init;

import app.startup3.InitTraceUtil;
import lib.sdk.startup.task.base.InitTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitNetworkInterceptorTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InitNetworkInterceptorTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(TAG, NetworkInterceptorAction.INSTANCE);
    }
}
