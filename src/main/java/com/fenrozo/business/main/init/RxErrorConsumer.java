/*
 * Global RxJava error handler that drops expected failures and reports every other throwable
 * through EnsureHelper, with its message prefixed by RxJava throw Exception!.
 */
package com.fenrozo.business.main.init;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

import apm.core.EnsureHelper;
import rpc.core.ServiceException;

public final class RxErrorConsumer<T> implements Consumer<Throwable> {

    public static final RxErrorConsumer INSTANCE = new RxErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        Throwable th2;
        // Unwraps one level: for these two wrapper types the cause is checked and reported instead
        // of the wrapper.
        if (th instanceof UndeliverableException || (th instanceof OnErrorNotImplementedException)) {
            th2 = th.getCause();
        } else {
            th2 = th;
        }
        // I/O failures and ServiceException are dropped without a report.
        if (th2 instanceof IOException) {
            return;
        }
        if (th2 instanceof SocketException) {
            return;
        }
        if (th2 instanceof ServiceException) {
            return;
        }
        // A null cause, or null input, fails every check and is reported, with null as the message
        // text.
        if (!(th2 instanceof InterruptedException)) {
            EnsureHelper.reportThrowableWithMessage(th2, "RxJava throw Exception!  " + (th2 != null ? th2.getMessage() : null));
        }
    }
}
