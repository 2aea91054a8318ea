/*
 * Wraps UploadClient.uploadImage so that each subscription to an upload is tracked in one
 * CompositeDisposable. The Disposable is added when the Observable is subscribed and removed when
 * it completes or errors. cancelAll disposes whatever is still in the set. The Observable is cold,
 * so nothing is uploaded or tracked until someone subscribes.
 */
package base.upload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.upload4.UploadListener;
import app.upload4.UploadResult;
import app.upload4.UploadService;
import upload.client.UploadClient;

/**
 * Holds the one upload service the search SDK is given (SearchConfig.getSearchHandler): each file
 * goes through an UploadClient over SearchUploadConfig; cancelAll drops every upload still running
 * (a finished one leaves the list).
 */
public final class UploadServiceHolder {

    @NotNull
    public static final UploadService service = new ClientUploadService(new UploadClient(new SearchUploadConfig()));

    private UploadServiceHolder() {
    }

    public static final class ClientUploadService implements UploadService {
        @NotNull
        public final UploadClient client;
        public final CompositeDisposable uploads = new CompositeDisposable();

        public ClientUploadService(@NotNull UploadClient client) {
            this.client = client;
        }

        @Override
        @NotNull
        public Observable<UploadResult> uploadFile(@NotNull String filePath, @Nullable UploadListener listener) {
            // A one-element array lets the anonymous Consumer record the Disposable and the later
            // Action read it back. A local variable could not be reassigned from inside an inner
            // class.
            final Disposable[] upload = new Disposable[1];
            return client.uploadImage(filePath, listener).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable d) {
                    // Storing the Disposable before the upload starts lets cancelAll reach an
                    // upload that is still in flight.
                    uploads.add(upload[0] = d);
                }
            }).doOnTerminate(new Action() {
                @Override
                public void run() {
                    // delete removes the entry without disposing it, since the stream has already
                    // ended. doOnTerminate runs on onComplete or onError, not on dispose.
                    uploads.delete(upload[0]);
                }
            });
        }

        @Override
        public void cancelAll() {
            // clear disposes every tracked upload and empties the set, yet the CompositeDisposable
            // still accepts later uploads, which dispose would refuse.
            uploads.clear();
        }
    }
}
