/*
 * Initializes the image library through FrescoHelper with the application instance when invoked as
 * a zero-argument Kotlin function; InitFrescoTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.image.fresco.FrescoHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrescoInitAction extends Lambda implements Function0 {
    public static final FrescoInitAction INSTANCE = new FrescoInitAction();

    public FrescoInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        FrescoHelper.initialize(BaseApplication.Companion.getInstance());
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
