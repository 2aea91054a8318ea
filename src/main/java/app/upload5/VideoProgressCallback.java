/*
 * Function0 that VideoUploadListener posts for each progress notification; running it forwards the
 * progress value to onProgress. The callback must be non-null, which the listener checks before
 * creating it.
 */
package app.upload5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoProgressCallback extends Lambda implements Function0 {
    private final UploadCallback2 callback;
    private final long progress;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public VideoProgressCallback(UploadCallback2 callback, long progress) {
        super(0);
        this.callback = callback;
        this.progress = progress;
    }

    public final void dispatch() {
        this.callback.onProgress(this.progress);
    }
}
