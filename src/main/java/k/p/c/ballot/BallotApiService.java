/*
 * Network contract for ballots: fetch a user's ballot detail and submit chosen options. Each call
 * returns a single-shot Rx result keyed by room and ballot id.
 */
package k.p.c.ballot;

import edu.drariza.ballot.GetUserBallotDetailResponse;
import edu.drariza.ballot.SubmitBallotResponse;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BallotApiService {
    @NotNull
    Single<GetUserBallotDetailResponse> getUserBallotDetail(@NotNull String roomId, @NotNull String ballotId);

    /**
     * Sends the selected option values for one ballot in one room.
     */
    @NotNull
    Single<SubmitBallotResponse> submitBallot(@NotNull String roomId, @NotNull String ballotId, @NotNull List<Integer> options);
}
