/*
 * Wraps an RxJava Disposable so that BaseDisposable.cancel disposes it and then clears the field;
 * setDisposable can swap in a different Disposable until then.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public final class RxDisposable extends BaseDisposable<RxDisposable> {

    @Nullable
    public Disposable disposable;

    public RxDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancel() {
        if (disposable != null) {
            Disposable current = disposable;
            // only dispose when it has not been disposed yet
            if (!!current.isDisposed()) {
                current = null;
            }
            if (current != null) {
                current.dispose();
            }
        }
        disposable = null;
    }
}
