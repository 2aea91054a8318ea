/*
 * Success handler for hand-up requests. It forwards the response to the optional callback.
 */
package k.p.c.b1.h.repository;

import edu.drariza.handup.HandupResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class HandUpSuccessConsumer<T> implements Consumer<HandupResponse> {
    public final Function1 onSuccess;


    @Override
    public final void accept(@Nullable HandupResponse t) {
        // A null callback means the caller ignores success, and the response is then dropped.
        Function1 function1 = this.onSuccess;
        if (function1 != null) {
            function1.invoke(t);
        }
    }

    public HandUpSuccessConsumer(Function1 function1) {
        this.onSuccess = function1;
    }
}
