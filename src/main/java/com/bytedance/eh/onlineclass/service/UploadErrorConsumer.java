/*
 * Error callback for the study-time upload; it logs the failure under the service's tag and holds
 * no state, so one shared instance serves every upload.
 */
package com.bytedance.eh.onlineclass.service;

import io.reactivex.functions.Consumer;

import app.util4.AppLogger;

public final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    public static final UploadErrorConsumer INSTANCE = new UploadErrorConsumer<>();

    public UploadErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.INSTANCE.logError("OnlineClass.FloatService", "Upload online class time error", throwable);
    }
}
