/*
 * RxJava error handler for SdkInitializer.fetchResourceMeta: a failed resource request only writes
 * its message to the error log under PhotoSearchSdkInit.
 */
package app.sdkimpl;

import io.reactivex.functions.Consumer;

import app.util4.AppLogger;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable e) {
        AppLogger.INSTANCE.logError("PhotoSearchSdkInit", "" + e.getMessage(), null);
    }
}
