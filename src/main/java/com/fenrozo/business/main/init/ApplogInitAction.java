/*
 * Initializes AppLogInitializer with the application instance and its app context when invoked as
 * a zero-argument Kotlin function; InitApplogTask hands it to InitTraceUtil.traceSection under its
 * own label.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.AppLogInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogInitAction extends Lambda implements Function0 {
    public static final ApplogInitAction INSTANCE = new ApplogInitAction();

    public ApplogInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        AppLogInitializer.INSTANCE.initAppLog(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getAppContext());
    }

    /**
     * Function0 must return an object, so invokeVoid does the work and Unit.INSTANCE is returned.
     */
    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
