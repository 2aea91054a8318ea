/*
 * Function0 that ImageUploadListener posts for each progress notification; it reaches the callback
 * through listener.source.callback when run, so it relies on the listener having checked that
 * callback for null before posting.
 */
package app.upload5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImageProgressCallback extends Lambda implements Function0 {
    private final ImageUploadListener listener;
    private final long progress;

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public ImageProgressCallback(ImageUploadListener listener, long progress) {
        super(0);
        this.listener = listener;
        this.progress = progress;
    }

    public final void dispatch() {
        this.listener.source.callback.onProgress(this.progress);
    }
}
