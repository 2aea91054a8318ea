/*
 * Initializes LogManager with the application instance from BaseApplication when invoked as a
 * zero-argument Kotlin function; InitAlogTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.LogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlogInitAction extends Lambda implements Function0 {
    public static final AlogInitAction INSTANCE = new AlogInitAction();

    public AlogInitAction() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    public final void invokeVoid() {
        LogManager.INSTANCE.init(BaseApplication.Companion.getInstance());
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
