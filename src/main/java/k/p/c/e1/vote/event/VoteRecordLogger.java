/*
 * Event logger for fetching a user's vote record, shared through INSTANCE. Each send method builds
 * a Bundle holding vote_id and isLocal, adds more fields on success, and passes it to the
 * inherited info method under an event name. The names are get_vote_record for the request and
 * get_vote_record_failed or get_vote_record_success for the outcome.
 */
package k.p.c.e1.vote.event;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.logging2.Logger2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 获取用户投票记录相关埋点
 *
 */
public final class VoteRecordLogger extends Logger2 {
    public static final VoteRecordLogger INSTANCE = new VoteRecordLogger();

    public VoteRecordLogger() {
        super("vote");
    }

    // 发起获取投票请求
    public final void sendGetVoteRecord(@NotNull String voteId, boolean isLocal) {
        // A null voteId throws here, before any Bundle is built, so no event is sent.
        Intrinsics.checkParameterIsNotNull(voteId, "voteId");
        Bundle args = new Bundle();
        args.putString("vote_id", voteId);
        args.putBoolean("isLocal", isLocal);
        info("get_vote_record", args);
    }

    // 获取用户投票信息异常
    public final void sendGetVoteRecordFailed(@NotNull String voteId, boolean isLocal) {
        Intrinsics.checkParameterIsNotNull(voteId, "voteId");
        Bundle args = new Bundle();
        args.putString("vote_id", voteId);
        args.putBoolean("isLocal", isLocal);
        info("get_vote_record_failed", args);
    }

    // 获取用户投票信息成功
    public final void sendGetVoteRecordSuccess(@NotNull String voteId, boolean isLocal, boolean hasSubmitted, @NotNull List<Integer> selection) {
        Intrinsics.checkParameterIsNotNull(voteId, "voteId");
        Intrinsics.checkParameterIsNotNull(selection, "selection");

        Bundle args = new Bundle();
        args.putString("vote_id", voteId);
        args.putBoolean("isLocal", isLocal);
        args.putBoolean("hasSubmitted", hasSubmitted);
        // Bundle.putIntegerArrayList needs an ArrayList, so the incoming List is copied into one
        // in its original order. For example, a selection of [0, 2] is stored as rightOption = [0,
        // 2].
        ArrayList<Integer> opArr = new ArrayList<>();
        opArr.addAll(selection);
        args.putIntegerArrayList("rightOption", opArr);
        info("get_vote_record_success", args);
    }
}
