/*
 * Network-backed VoteRepo. It builds a GetUserVoteRecordRequest from the room and vote ids and
 * sends it through a VoteApi made by the shared classroom network client. The call runs on the
 * RxJava io scheduler and its result is delivered on the Android main thread to the caller's
 * callbacks.
 */
package k.p.c.e1.vote.repo;

import com.edu.classroom.vote.api.VoteApi;

import edu.drariza.vote.GetUserVoteRecordRequest;
import edu.drariza.vote.GetUserVoteRecordResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VoteRepository implements VoteRepo {
    static {
        new Defaults(null);
    }

    /**
     * Each repository creates its own VoteApi while its fields are initialized, so the classroom
     * config and network client must be ready before one is constructed.
     */
    public final VoteApi voteApi = ClassroomConfig.Companion.getInstance().getNetworkClient().create(VoteApi.class);

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    @NotNull
    public Disposable fetchVoteRecord(@NotNull String roomId, @NotNull String voteId, @Nullable Function1<? super GetUserVoteRecordResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onFailure) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(voteId, "voteId");
        // subscribeOn moves the request off the calling thread, and observeOn makes both consumers
        // run on the main thread. Passing an error consumer keeps failures inside this chain.
        Disposable disposable = this.voteApi.getVoteRecord(new GetUserVoteRecordRequest.Builder().room_id(roomId).vote_id(voteId).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecordSuccessConsumer(onSuccess), new RecordErrorConsumer(onFailure));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "service.getVoteRecord(Ge\u2026ed?.invoke(it)\n        })");
        return disposable;
    }

    @Inject
    public VoteRepository() {
    }
}
