/*
 * Starts EventTraceManager when invoked as a zero-argument Kotlin function; InitEventTraceTask
 * hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import app.core.main.launch.startup.EventTraceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventTraceInitAction extends Lambda implements Function0 {
    public static final EventTraceInitAction INSTANCE = new EventTraceInitAction();

    public EventTraceInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        EventTraceManager.INSTANCE.start();
    }

    /**
     * Returns Unit.INSTANCE because Function0 must return an object.
     */
    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
