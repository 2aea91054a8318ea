/*
 * Receives vote changes; four callbacks take the base VoteEvent, while onVoteSubmitted gets the
 * concrete VoteSubmittedState.
 */
package oner.vote;

import org.jetbrains.annotations.NotNull;

public interface VoteListener {
    void onVoteBegin(@NotNull VoteEvent event);

    void onVoteClose(@NotNull VoteEvent event);

    void onVoteEnd(@NotNull VoteEvent event);

    void onVoteHide(@NotNull VoteEvent event);

    void onVoteSubmitted(@NotNull VoteSubmittedState state);
}
