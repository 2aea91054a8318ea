/*
 * Callbacks a ballot listener receives when a state is entered, exited, reset or updated; each
 * gets the state involved.
 */
package k.p.c.ballot;

import org.jetbrains.annotations.NotNull;

public interface BallotStateListener {
    void onEnter(@NotNull BallotState ballotState);

    void onExit(@NotNull BallotState ballotState);

    void onReset(@NotNull BallotState ballotState);

    void onUpdate(@NotNull BallotState ballotState);
}
