/*
 * Fetches the latest room state from the server as RxJava Singles: the Fsm, the user state and the
 * group state. Each request carries the roomId (and the groupId for group state) plus the minSeq
 * and maxSeq bounds. The LiveMessageApi is created from ClassroomConfig's shared network client on
 * first use and is then cached, so constructing the repo does no network setup.
 */
package live.message.repo;

import classroom.config.ClassroomConfig;

import com.edu.classroom.message.repo.fetcher.api.LiveMessageApi;

import edu.drariza.common.Fsm;
import edu.drariza.common.GetGroupStateRequest;
import edu.drariza.common.GetGroupStateResponse;
import edu.drariza.message.GetLatestFsmRequest;
import edu.drariza.message.GetLatestUserStateRequest;
import edu.drariza.message.GetLatestUserStateResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LiveMessageRepo {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first callers receive the same API
     * instance.
     */
    public final Lazy<LiveMessageApi> apiLazy = LazyKt.lazy(LiveMessageApiFactory.INSTANCE);

    @Inject
    public LiveMessageRepo() {
    }

    @NotNull
    public final Single<Fsm> fetchLatestFsm(@NotNull String roomId, long minSeq, long maxSeq) {
        // Unwraps the response and emits only its latest_fsm field.
        return getLiveMessageApi().getLatestFsm(new GetLatestFsmRequest(roomId, minSeq, maxSeq))
                .map(it -> it.latest_fsm);
    }

    @NotNull
    public final Single<GetLatestUserStateResponse> fetchLatestUserState(
            @NotNull String roomId,
            long minSeq,
            long maxSeq) {
        return getLiveMessageApi().getLatestUserState(
                new GetLatestUserStateRequest(roomId, minSeq, maxSeq));
    }

    @NotNull
    public final Single<GetGroupStateResponse> fetchLatestGroupState(
            @NotNull String roomId,
            @NotNull String groupId,
            long minSeq,
            long maxSeq) {
        return getLiveMessageApi().getLatestGroupState(
                new GetGroupStateRequest(roomId, groupId, minSeq, maxSeq));
    }

    public final LiveMessageApi getLiveMessageApi() {
        return apiLazy.getValue();
    }

    /**
     * Initializer passed to the lazy; it runs at most once and asks the configured network client
     * to build the API.
     */
    public static final class LiveMessageApiFactory implements Function0<LiveMessageApi> {
        public static final LiveMessageApiFactory INSTANCE = new LiveMessageApiFactory();

        @Override
        @NotNull
        public final LiveMessageApi invoke() {
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(LiveMessageApi.class);
        }
    }
}
