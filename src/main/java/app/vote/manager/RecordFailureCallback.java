/*
 * Failure callback for a user vote record fetch. It logs the failure for its vote id as a
 * non-local fetch, then passes the error to the caller's optional handler, which is skipped when
 * null.
 */
package app.vote.manager;

import org.jetbrains.annotations.Nullable;

import k.p.c.e1.vote.event.VoteRecordLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordFailureCallback extends Lambda implements Function1 {
    public final Function1 onFailure;
    public final String voteId;

    /**
     * This is the untyped Function1 entry point; its cast means a non-Throwable argument fails
     * with ClassCastException.
     */
    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(@Nullable Throwable error) {
        VoteRecordLogger.INSTANCE.sendGetVoteRecordFailed(this.voteId, false);
        Function1 function1 = this.onFailure;
        if (function1 != null) {
            function1.invoke(error);
        }
    }

    public RecordFailureCallback(String voteId, Function1 onFailure) {
        super(1);
        this.voteId = voteId;
        this.onFailure = onFailure;
    }
}
