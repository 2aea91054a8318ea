/*
 * Packages one progress value as a no-argument Kotlin function for posting to the main thread;
 * invoking it forwards the value to the subscriber's listener.
 */
package k.i.imageupload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyProgress extends Lambda implements Function0 {

    public final UploaderNotifyListener notifyListener;
    public final long progress;

    @Override
    public Object invoke() {
        callProgress();
        return Unit.INSTANCE;
    }

    public final void callProgress() {
        // The subscriber's listener is dereferenced directly; the poster checks it for null first.
        this.notifyListener.subscriber.listener.onProgress(this.progress);
    }


    public NotifyProgress(UploaderNotifyListener notifyListener, long progress) {
        super(0);
        this.notifyListener = notifyListener;
        this.progress = progress;
    }
}
