/*
 * A BaseDisposable whose cancel only sets the flag and cancels any upstream.
 */
package app.disposable;

/**
 * 什么都不做
 */
public final class EmptyDisposable extends BaseDisposable<EmptyDisposable> {
    @Override
    public void onCancel() {
    }
}
