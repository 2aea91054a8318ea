/*
 * Contract for a ballot component that also handles voice results. Listeners are added and removed
 * to follow ballot state changes, and submitBallot sends the chosen options with optional success
 * and error callbacks.
 */
package k.p.c.ballot;

import app.room.manager.VoiceResultHandler;

import edu.drariza.ballot.SubmitBallotResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BallotController extends VoiceResultHandler {
    void addListener(@NotNull BallotStateListener ballotStateListener);

    void removeListener(@NotNull BallotStateListener ballotStateListener);

    /**
     * Either callback may be null when the caller has no interest in that outcome.
     */
    void submitBallot(@NotNull String ballotId, @NotNull List<Integer> options, @Nullable Function1<? super SubmitBallotResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError);
}
