/*
 * Function0 that VideoUploadListener posts when a video upload fails (notify code 2); running it
 * calls onFail with the drained video events and that code, then returns Unit. The poster has
 * already checked the callback for null.
 */
package app.upload5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoFailCallback extends Lambda implements Function0 {
    private final UploadCallback2 callback;
    private final String events;
    private final int code;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public final void dispatch() {
        this.callback.onFail(this.events, this.code);
    }

    public VideoFailCallback(UploadCallback2 callback, String events, VideoUploadListener listener, int code) {
        super(0);
        this.callback = callback;
        this.events = events;
        this.code = code;
    }
}
