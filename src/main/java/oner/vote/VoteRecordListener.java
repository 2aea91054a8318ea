/*
 * Adds to VoiceResultHandler a fetch of a user's vote record by room and vote id. The result comes
 * back through nullable Kotlin Function1 callbacks: onSuccess gets the response and onError gets
 * the Throwable.
 */
package oner.vote;

import edu.drariza.vote.GetUserVoteRecordResponse;

import app.room.manager.VoiceResultHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VoteRecordListener extends VoiceResultHandler {
    void fetchUserVoteRecord(@NotNull String roomId, @NotNull String voteId, @Nullable Function1<? super GetUserVoteRecordResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError);
}
