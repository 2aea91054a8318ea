/*
 * Zero-argument function that closes one captured value as a Closeable and returns Unit.
 * AbsPresenter passes one to runSafely for each Closeable tagged object.
 */
package com.fenrozo.commonbusiness.context.mvp;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public final Object $value;

    @Override
    public Object invoke() {
        closeValue();
        return Unit.INSTANCE;
    }

    public final void closeValue() {
        try {
            ((Closeable) this.$value).close();
        } catch (Throwable throwable) {
            // Any failure, checked IOException included, is rethrown unwrapped. The
            // RuntimeException return type exists only so the throw statement compiles.
            throw rethrow(throwable);
        }
    }

    public CloseAction(Object value) {
        super(0);
        this.$value = value;
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
