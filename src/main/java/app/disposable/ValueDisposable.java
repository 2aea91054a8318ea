/*
 * Holds a value until cancelled; onCancel clears it, so getValue returns null afterward, and
 * volatile makes that change visible to other threads.
 */
package app.disposable;

import org.jetbrains.annotations.Nullable;

public final class ValueDisposable<T> extends BaseDisposable<ValueDisposable<? extends T>> {

    public volatile T value;

    public ValueDisposable(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public final T getValue() {
        return value;
    }

    @Override
    public void onCancel() {
        value = null;
    }

}
