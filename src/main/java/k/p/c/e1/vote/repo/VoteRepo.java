/*
 * Contract for fetching a user's vote record in a room. Results go to the optional success or
 * failure callback, and the returned Disposable refers to that fetch.
 */
package k.p.c.e1.vote.repo;

import edu.drariza.vote.GetUserVoteRecordResponse;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface VoteRepo {
    @NotNull
    Disposable fetchVoteRecord(@NotNull String roomId, @NotNull String voteId, @Nullable Function1<? super GetUserVoteRecordResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onFailure);
}
