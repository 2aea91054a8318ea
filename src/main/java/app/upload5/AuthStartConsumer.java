/*
 * Runs as the doOnSubscribe hook of the server token fetch in UploadClient.getAuthObservable,
 * calling setAuthLoading(false) when that fetch is subscribed; with a null callback it does
 * nothing, and the Disposable is ignored.
 */
package app.upload5;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AuthStartConsumer<T> implements Consumer<Disposable> {
    private final UploadCallback2 callback;

    public AuthStartConsumer(UploadCallback2 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Disposable disposable) {
        UploadCallback2 uploadCallback2 = this.callback;
        if (uploadCallback2 != null) {
            uploadCallback2.setAuthLoading(false);
        }
    }
}
