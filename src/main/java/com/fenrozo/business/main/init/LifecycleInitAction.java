/*
 * Registers a new ActivityTracker.ActivityCallbacks on the application so it receives activity
 * lifecycle events; InitLifecycleCallbackTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.util.ActivityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleInitAction extends Lambda implements Function0 {
    public static final LifecycleInitAction INSTANCE = new LifecycleInitAction();

    public LifecycleInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        // Each call registers a fresh callbacks object, so invoking twice delivers events to two
        // of them.
        BaseApplication.Companion.getInstance().registerActivityLifecycleCallbacks(new ActivityTracker.ActivityCallbacks());
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
