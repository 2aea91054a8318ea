/*
 * RxJava success consumer that forwards each response to an optional handler.
 */
package k.p.c.e1.vote.repo;

import edu.drariza.vote.GetUserVoteRecordResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordSuccessConsumer<T> implements Consumer<GetUserVoteRecordResponse> {
    public final Function1 onSuccess;

    @Override
    public final void accept(GetUserVoteRecordResponse response) {
        Function1 function1 = this.onSuccess;
        if (function1 != null) {
            // This check runs only when a handler exists, so with no handler even a null response
            // is ignored silently.
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            function1.invoke(response);
        }
    }

    public RecordSuccessConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }
}
