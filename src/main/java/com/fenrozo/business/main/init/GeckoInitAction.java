/*
 * Initializes GeckoManager with the application instance when invoked as a zero-argument Kotlin
 * function; InitGeckoTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.GeckoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeckoInitAction extends Lambda implements Function0 {
    public static final GeckoInitAction INSTANCE = new GeckoInitAction();

    public GeckoInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        GeckoManager.INSTANCE.init(BaseApplication.Companion.getInstance());
    }

    /**
     * Returns Unit.INSTANCE since Function0 must return an object.
     */
    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
