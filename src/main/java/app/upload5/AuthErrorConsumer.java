/*
 * Reports a failed server token fetch: UploadClient.getAuthObservable attaches it with doOnError,
 * and any error then calls updateAuthFetchEnd(false) on the callback; a null callback is skipped.
 */
package app.upload5;

import io.reactivex.functions.Consumer;

public final class AuthErrorConsumer<T> implements Consumer<Throwable> {
    private final UploadCallback2 callback;

    public AuthErrorConsumer(UploadCallback2 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        UploadCallback2 uploadCallback2 = this.callback;
        if (uploadCallback2 != null) {
            uploadCallback2.updateAuthFetchEnd(false);
        }
    }
}
