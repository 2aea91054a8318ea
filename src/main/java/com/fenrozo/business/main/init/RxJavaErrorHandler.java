/*
 * Global RxJava error consumer installed by RxJavaErrorHandlerAction. It unwraps the two wrapper
 * exception types, logs the message and reports the throwable.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import apm.core.EnsureHelper;

public final class RxJavaErrorHandler<T> implements Consumer<Throwable> {
    public static final RxJavaErrorHandler INSTANCE = new RxJavaErrorHandler();

    public RxJavaErrorHandler() {
    }

    @Override
    public final void accept(Throwable error) {
        // report the cause instead of the wrapping exception
        if ((error instanceof UndeliverableException) || (error instanceof OnErrorNotImplementedException)) {
            // For example, an UndeliverableException wrapping an IOException is logged and
            // reported as that IOException. If the wrapper has no cause, the result is null and
            // only the null message is logged.
            error = error.getCause();
        }
        Logger.e("RxJava-Error-Handler", String.valueOf(error == null ? null : error.getMessage()));
        if (error != null) {
            EnsureHelper.reportThrowableWithMessage(error, "rxjava global error handler");
        }
    }
}
