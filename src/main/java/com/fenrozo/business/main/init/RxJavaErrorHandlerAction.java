/*
 * Action traced by InitRxJavaErrorHandlerTask that installs RxJavaErrorHandler as the process-wide
 * RxJava error handler; invoke runs execute and returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.common2.ChannelUtil;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RxJavaErrorHandlerAction extends Lambda<Unit> implements Function0<Unit> {
    public static final RxJavaErrorHandlerAction INSTANCE = new RxJavaErrorHandlerAction();

    public RxJavaErrorHandlerAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // the global handler is installed only when neither debug nor performance mode is on
        if (ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance()) || ChannelUtil.INSTANCE.isPerformanceEnable(BaseApplication.Companion.getInstance())) {
            return;
        }
        // Without this call, RxJava's default handling of undeliverable errors applies; with it,
        // such errors are logged and reported instead. Setting the handler again replaces the
        // previous one.
        RxJavaPlugins.setErrorHandler(RxJavaErrorHandler.INSTANCE);
    }
}
