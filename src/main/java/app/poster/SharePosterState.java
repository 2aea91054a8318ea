/*
 * An immutable holder for a share poster bitmap and a loading flag, compared by value. New states
 * come from copy or from copy$default. copy$default uses a bit mask to choose which fields keep
 * their current values and which take the passed arguments.
 */
package app.poster;

import android.graphics.Bitmap;

import app.callback.ImpressionSink;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharePosterState implements ImpressionSink {
    @Nullable
    public final Bitmap sharePoster;

    public final boolean isLoading;

    @Nullable
    public final Bitmap getSharePoster() {
        return this.sharePoster;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public SharePosterState(@Nullable Bitmap sharePoster, boolean isLoading) {
        this.sharePoster = sharePoster;
        this.isLoading = isLoading;
    }

    /**
     * Bit 0 of mask keeps the current poster and bit 1 keeps the current loading flag; a cleared
     * bit uses the passed argument. For example, mask 3 returns a copy equal to state, and mask 0
     * uses both arguments.
     */
    public static SharePosterState copy$default(SharePosterState state, Bitmap sharePoster, boolean isLoading, int mask, Object marker) {
        if ((mask & 1) != 0) {
            sharePoster = state.sharePoster;
        }

        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        }

        return state.copy(sharePoster, isLoading);
    }

    @NotNull
    public final SharePosterState copy(@Nullable Bitmap sharePoster, boolean isLoading) {
        return new SharePosterState(sharePoster, isLoading);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof SharePosterState) {
                SharePosterState other = (SharePosterState)object;
                // Intrinsics.areEqual compares the bitmaps with equals and treats two null posters
                // as equal.
                if (Intrinsics.areEqual(this.sharePoster, other.sharePoster) && this.isLoading == other.isLoading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Bitmap poster = this.sharePoster;
        // This is the usual 31-multiplier combination. A null poster contributes 0, so a state
        // with a null poster that is loading hashes to 0*31+1 = 1.
        int result = (poster != null ? poster.hashCode() : 0) * 31;
        int loading = this.isLoading ? 1 : 0;
        return result + loading;
    }

    @Override
    @NotNull
    public String toString() {
        return "State(sharePoster=" + this.sharePoster + ", isLoading=" + this.isLoading + ")";
    }
}
