/*
 * Carries one UploadResult as a no-argument Kotlin function for posting to the main thread;
 * invoking it passes the result and the client's uploadImageLog output to onSuccess.
 */
package k.i.imageupload;

import app.upload4.UploadListener;
import app.upload4.UploadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifySuccess extends Lambda implements Function0 {

    public final UploaderNotifyListener notifyListener;
    public final UploadResult result;
    public final UploadListener listener;

    @Override
    public Object invoke() {
        callSuccess();
        return Unit.INSTANCE;
    }

    public final void callSuccess() {
        this.listener.onSuccess(this.result, this.notifyListener.subscriber.client.uploadImageLog());
    }


    /**
     * The listener is passed explicitly, although the same one is also reachable through
     * notifyListener.subscriber.
     */
    public NotifySuccess(UploadListener listener, UploaderNotifyListener notifyListener, UploadResult result) {
        super(0);
        this.listener = listener;
        this.notifyListener = notifyListener;
        this.result = result;
    }
}
