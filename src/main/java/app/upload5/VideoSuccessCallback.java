/*
 * Function0 that VideoUploadListener posts once the video finishes (notify code 0); running it
 * gives onSuccess the TTVideoInfo and the video events drained at that moment, then returns Unit.
 */
package app.upload5;

import com.ss.ttuploader.TTVideoInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoSuccessCallback extends Lambda implements Function0 {
    private final UploadCallback2 callback;
    private final String events;
    private final TTVideoInfo info;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public final void dispatch() {
        this.callback.onSuccess(this.info, this.events);
    }

    public VideoSuccessCallback(UploadCallback2 callback, String events, VideoUploadListener listener, TTVideoInfo info) {
        super(0);
        this.callback = callback;
        this.events = events;
        this.info = info;
    }
}
