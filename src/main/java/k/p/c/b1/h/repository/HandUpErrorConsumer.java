/*
 * Error handler for hand-up requests. It prints the stack trace and then passes the throwable to
 * the optional callback, skipping the callback when it is null.
 */
package k.p.c.b1.h.repository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class HandUpErrorConsumer<T> implements Consumer<Throwable> {
    public final Function1 onError;


    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        Function1 function1 = this.onError;
        if (function1 != null) {
            function1.invoke(th);
        }
    }

    public HandUpErrorConsumer(Function1 function1) {
        this.onError = function1;
    }
}
