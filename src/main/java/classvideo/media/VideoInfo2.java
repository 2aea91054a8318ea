/*
 * Value holder pairing FSM media data with the player field's status, with equality, hashing and
 * text built from both fields.
 */
package classvideo.media;

import com.edu.classroom.classvideo.api.FSMMediaData;

import edu.drariza.common.TalsaVio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoInfo2 {
    @NotNull
    public FSMMediaData videoData;
    @Nullable
    public TalsaVio.FieldStatus playerStatus;

    @Nullable
    public final TalsaVio.FieldStatus getPlayerStatus() {
        return this.playerStatus;
    }

    @NotNull
    public final FSMMediaData getVideoData() {
        return this.videoData;
    }

    @Override
    @NotNull
    public String toString() {
        return "VideoInfo(videoData=" + this.videoData + ", playerStatus=" + this.playerStatus + ")";
    }

    @Override
    public int hashCode() {
        FSMMediaData data = this.videoData;
        // Standard 31-based combination: a null field contributes 0, so with both null the hash is
        // 0, and with only playerStatus null it is 31 times the media data's hash.
        int result = (data != null ? data.hashCode() : 0) * 31;
        TalsaVio.FieldStatus status = this.playerStatus;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof VideoInfo2) {
                VideoInfo2 info = (VideoInfo2) other;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields
                // null compare equal.
                if (Intrinsics.areEqual(this.videoData, info.videoData) && Intrinsics.areEqual(this.playerStatus, info.playerStatus)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
