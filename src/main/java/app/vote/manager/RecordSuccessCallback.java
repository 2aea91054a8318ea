/*
 * Success callback for a user vote record fetch. It hands the response to the caller's optional
 * handler, then logs the result for the vote id as a non-local fetch, with whether the user has
 * submitted and the list of selected options.
 */
package app.vote.manager;

import edu.drariza.vote.GetUserVoteRecordResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import k.p.c.e1.vote.event.VoteRecordLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordSuccessCallback extends Lambda<Unit> implements Function1<GetUserVoteRecordResponse, Unit> {
    public final Function1 onSuccess;
    public final String voteId;

    public final void onRecordLoaded(@NotNull GetUserVoteRecordResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        Function1 function1 = this.onSuccess;
        // The handler runs before the checks below, so a response whose has_submitted or
        // select_options is null still reaches the caller before the check throws.
        if (function1 != null) {
            function1.invoke(response);
        }
        VoteRecordLogger voteRecordLogger = VoteRecordLogger.INSTANCE;
        String voteId = this.voteId;
        Boolean hasSubmitted = response.has_submitted;
        Intrinsics.checkExpressionValueIsNotNull(hasSubmitted, "it.has_submitted");
        boolean booleanValue = hasSubmitted.booleanValue();
        List<Integer> selectOptions = response.user_vote_record.select_options;
        Intrinsics.checkExpressionValueIsNotNull(selectOptions, "it.user_vote_record.select_options");
        voteRecordLogger.sendGetVoteRecordSuccess(voteId, false, booleanValue, selectOptions);
    }

    public RecordSuccessCallback(Function1 onSuccess, String voteId) {
        super(1);
        this.onSuccess = onSuccess;
        this.voteId = voteId;
    }

    @Override
    public Unit invoke(GetUserVoteRecordResponse response) {
        onRecordLoaded(response);
        return Unit.INSTANCE;
    }
}
