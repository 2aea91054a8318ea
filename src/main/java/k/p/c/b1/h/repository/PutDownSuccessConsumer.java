/*
 * Success handler for put-down requests. It passes the response to the callback and does nothing
 * when no callback was supplied.
 */
package k.p.c.b1.h.repository;

import edu.drariza.handup.PutDownResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PutDownSuccessConsumer<T> implements Consumer<PutDownResponse> {
    public final Function1 onSuccess;


    @Override
    public final void accept(PutDownResponse putDownResponse) {
        Function1 function1 = this.onSuccess;
        if (function1 != null) {
            function1.invoke(putDownResponse);
        }
    }

    public PutDownSuccessConsumer(Function1 function1) {
        this.onSuccess = function1;
    }
}
