/*
 * Function0 that ImageUploadListener posts after each single-image completion (notify code 3);
 * running it passes the TTImageInfo and the upload events drained at that moment to onSuccess,
 * then returns Unit.
 */
package app.upload5;

import com.ss.ttuploader.TTImageInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImageSuccessCallback extends Lambda implements Function0 {
    private final UploadCallback2 callback;
    private final String events;
    private final TTImageInfo info;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public ImageSuccessCallback(UploadCallback2 callback, String events, ImageUploadListener listener, TTImageInfo info) {
        super(0);
        this.callback = callback;
        this.events = events;
        this.info = info;
    }

    public final void dispatch() {
        this.callback.onSuccess(this.info, this.events);
    }
}
