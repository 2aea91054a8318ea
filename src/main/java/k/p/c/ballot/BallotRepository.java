/*
 * Network-backed BallotApiService. Each call packs its arguments into a request message with the
 * builder and forwards it to a BallotApi service. The service is created once per repository from
 * the network client of the global ClassroomConfig instance, so that config must be ready before a
 * repository is built.
 */
package k.p.c.ballot;

import classroom.config.ClassroomConfig;

import com.edu.classroom.tools.ballot.BallotApi;

import edu.drariza.ballot.GetUserBallotDetailRequest;
import edu.drariza.ballot.GetUserBallotDetailResponse;
import edu.drariza.ballot.SubmitBallotRequest;
import edu.drariza.ballot.SubmitBallotResponse;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class BallotRepository implements BallotApiService {
    public final BallotApi api = ClassroomConfig.Companion.getInstance().getNetworkClient().createService(BallotApi.class);

    @Inject
    public BallotRepository() {
    }

    @Override
    @NotNull
    public Single<SubmitBallotResponse> submitBallot(@NotNull String roomId, @NotNull String ballotId, @NotNull List<Integer> options) {
        // The options list goes into select_options as given, and the room and ballot ids fill
        // their own request fields.
        SubmitBallotRequest request = new SubmitBallotRequest.Builder().room_id(roomId).ballot_id(ballotId).select_options(options).build();
        BallotApi ballotApi = this.api;
        return ballotApi.submitBallot(request);
    }

    @Override
    @NotNull
    public Single<GetUserBallotDetailResponse> getUserBallotDetail(@NotNull String roomId, @NotNull String ballotId) {
        // Detail requests carry only the room and ballot ids.
        GetUserBallotDetailRequest request = new GetUserBallotDetailRequest.Builder().room_id(roomId).ballot_id(ballotId).build();
        BallotApi ballotApi = this.api;
        return ballotApi.getUserBallotDetail(request);
    }
}
