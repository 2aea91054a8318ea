/*
 * Adapts a one-argument callback into a LiveData Boolean observer that forwards only non-null
 * values, so the callback is never given null.
 */
package com.fenrozo.business.solution.search.external;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<Boolean> {
    public final Function1 callback;

    public CallbackObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(@Nullable Boolean bool) {
        if (bool != null) {
            this.callback.invoke(bool);
        }
    }
}
