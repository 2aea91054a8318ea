/*
 * A LiveData that hands each set value to an observer at most once. setValue raises the pending
 * flag, and the observer wrapper delivers only when it can clear that flag. A value that LiveData
 * delivers again, on a lifecycle change or to a later observer, is therefore dropped.
 */
package com.fenrozo.commonbusiness.context.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.common.utility.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    /**
     * The field is initialised after super(value) returns, so a value given to the constructor
     * starts with pending false and is never delivered.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        new Companion(null);
    }

    public SingleLiveEvent() {
    }

    public SingleLiveEvent(T value) {
        super(value);
    }

    @MainThread
    @Override
    public void observe(@NotNull final LifecycleOwner owner, @NotNull final Observer<? super T> observer) {
        if (this.hasActiveObservers()) {
            Logger.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object t) {
                // Only one wrapper can win compareAndSet for each set. With two observers, the
                // second sees false and misses the value.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged((T) t);
                }

            }
        }));
    }

    @Override
    @MainThread
    public void setValue(@Nullable final T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
