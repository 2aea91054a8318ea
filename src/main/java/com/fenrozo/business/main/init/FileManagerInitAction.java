/*
 * Initializes FileManager with the application instance when invoked as a zero-argument Kotlin
 * function; InitFileManagerTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.core.main.launch.startup.FileManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileManagerInitAction extends Lambda implements Function0 {
    public static final FileManagerInitAction INSTANCE = new FileManagerInitAction();

    public FileManagerInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        FileManager.INSTANCE.init(BaseApplication.Companion.getInstance());
    }

    /**
     * Function0 requires an object result, so invokeVoid does the work and Unit.INSTANCE is
     * returned.
     */
    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
