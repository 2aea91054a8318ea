/*
 * Function0 that ImageUploadListener posts through MainThreadPoster when an image upload fails;
 * running it calls onFail with the drained upload events and the failure code (2 or 4), then
 * returns Unit.
 */
package app.upload5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImageFailCallback extends Lambda implements Function0 {
    private final UploadCallback2 callback;
    private final String events;
    private final int code;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public ImageFailCallback(UploadCallback2 callback, String events, int code) {
        super(0);
        this.callback = callback;
        this.events = events;
        this.code = code;
    }

    public final void dispatch() {
        this.callback.onFail(this.events, this.code);
    }
}
