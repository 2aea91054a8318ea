/*
 * A one-argument reducer that maps a SharePosterState to a new state and is shared through the
 * RESET singleton.
 */
package app.poster;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Clears the loading flag while keeping the current poster.
 */
public final class ResetPosterState  extends Lambda<SharePosterState> implements Function1<SharePosterState, SharePosterState> {
    public static final ResetPosterState RESET = new ResetPosterState();

    public ResetPosterState() {
        super(1);
    }

    @Override
    @NotNull
    public final SharePosterState invoke(@NotNull SharePosterState $receiver) {
        // Mask 1 sets only bit 0, so copy$default takes the poster from $receiver and uses the
        // passed false for isLoading; the null poster argument is replaced.
        return SharePosterState.copy$default($receiver, null, false, 1, null);
    }
}
