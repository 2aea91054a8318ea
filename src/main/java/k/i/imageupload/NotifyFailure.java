/*
 * Wraps a failure callback as a no-argument Kotlin function so it can be posted to the main
 * thread; invoking it calls onFailure with the client's uploadImageLog result.
 */
package k.i.imageupload;

import app.upload4.UploadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyFailure extends Lambda implements Function0 {

    public final UploaderNotifyListener notifyListener;

    public final UploadListener listener;

    @Override
    public Object invoke() {
        callFailure();
        return Unit.INSTANCE;
    }

    public final void callFailure() {
        // uploadImageLog is evaluated when the function runs, not when it is created.
        this.listener.onFailure(this.notifyListener.subscriber.client.uploadImageLog());
    }


    public NotifyFailure(UploadListener listener, UploaderNotifyListener notifyListener) {
        super(0);
        this.listener = listener;
        this.notifyListener = notifyListener;
    }
}
