/*
 * Vote manager that fetches the current user's record for one vote. fetchUserVoteRecord logs the
 * request and asks the injected VoteRepo for the record, wrapping the caller's optional handlers
 * in callbacks that also log success or failure. It then stores the returned Disposable with the
 * inherited disposables.
 */
package app.vote.manager;

import edu.drariza.vote.GetUserVoteRecordResponse;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;

import k.p.c.e1.vote.event.VoteRecordLogger;
import k.p.c.e1.vote.repo.VoteRepo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VotePresenter extends AbstractVoteManager {
    @Override
    public void fetchUserVoteRecord(@NotNull String roomId, @NotNull String voteId, @Nullable Function1<? super GetUserVoteRecordResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onFailure) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(voteId, "voteId");
        VoteRecordLogger.INSTANCE.sendGetVoteRecord(voteId, false);
        Disposable disposable = getVoteRepo().fetchVoteRecord(roomId, voteId, new RecordSuccessCallback(onSuccess, voteId), new RecordFailureCallback(voteId, onFailure));
        // Each call adds one more Disposable, so repeated fetches pile up entries in the inherited
        // collection.
        getDisposables().add(disposable);
    }

    @Inject
    public VotePresenter(@NotNull String roomId, @NotNull VoteRepo voteRepo, @NotNull ChatBus chatBus, @NotNull FsmSubscriber fsmSubscriber) {
        super(roomId, voteRepo, chatBus, fsmSubscriber);
        // These checks run after super(...) because Java requires the superclass constructor call
        // first, so the superclass receives the arguments before they are checked.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(voteRepo, "voteRepo");
        Intrinsics.checkParameterIsNotNull(chatBus, "messageDispatcher");
        Intrinsics.checkParameterIsNotNull(fsmSubscriber, "fsmManager");
    }
}
