/*
 * A mutable pair of flags saying whether audio and video are pulled, with value equality over both
 * flags.
 */
package app.classroom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PullStreamState {
    public boolean pullVideo;
    public boolean pullAudio;

    /**
     * Audio comes first here, though the fields declare video first.
     */
    public PullStreamState(boolean pullAudio, boolean pullVideo) {
        this.pullAudio = pullAudio;
        this.pullVideo = pullVideo;
    }

    public final void setPullAudio(boolean z) {
        this.pullAudio = z;
    }

    public final void setPullVideo(boolean z) {
        this.pullVideo = z;
    }

    @Override
    @NotNull
    public String toString() {
        return "PullStreamState(pullAudio=" + this.pullAudio + ", pullVideo=" + this.pullVideo + ")";
    }

    @Override
    public int hashCode() {
        // Each flag maps to 1 or 0 and audio is weighted by 31, so the four states hash to
        // distinct values: 0, 1, 31 and 32.
        boolean z = this.pullAudio;
        int i = z ? 1 : 0;
        boolean z2 = this.pullVideo;
        int i2 = z2 ? 1 : 0;
        return (i * 31) + i2;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Both mutable fields feed equals and hashCode, so changing a flag while the object is in
        // a hash set or used as a map key breaks lookups.
        if (this != obj) {
            if (obj instanceof PullStreamState) {
                PullStreamState pullStreamState = (PullStreamState) obj;
                if (this.pullAudio != pullStreamState.pullAudio || this.pullVideo != pullStreamState.pullVideo) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
