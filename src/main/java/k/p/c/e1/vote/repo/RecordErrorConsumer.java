/*
 * RxJava error consumer that prints the error's stack trace, then passes the error to an optional
 * handler; when there is no handler, only the printed trace remains.
 */
package k.p.c.e1.vote.repo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RecordErrorConsumer<T> implements Consumer<Throwable> {
    public final Function1 onError;

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
        Function1 function1 = this.onError;
        if (function1 != null) {
            function1.invoke(error);
        }
    }

    public RecordErrorConsumer(Function1 onError) {
        this.onError = onError;
    }
}
