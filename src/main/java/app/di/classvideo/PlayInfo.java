/*
 * Immutable record of a video id with a nullable success flag, duration and code, with equals,
 * hashCode and toString based on all four fields.
 */
package app.di.classvideo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayInfo {
    @NotNull
    public final String vid;
    @Nullable
    public final Boolean success;
    @Nullable
    public final Long duration;
    @Nullable
    public final Integer code;

    public PlayInfo(@NotNull String vid, @Nullable Boolean success, @Nullable Long duration, @Nullable Integer code) {
        super();
        this.vid = vid;
        this.success = success;
        this.duration = duration;
        this.code = code;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PlayInfo) {
                PlayInfo other = (PlayInfo) o;
                // All four fields must match; areEqual treats two nulls as equal, so two records
                // with only vid set compare equal when their vids match.
                if (Intrinsics.areEqual(this.vid, other.vid) && Intrinsics.areEqual(this.success, other.success)
                        && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this.code, other.code)) {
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
        String vid = this.vid;
        // Each step multiplies the running hash by 31 and adds the next field's hash, with null
        // counting as 0.
        int hash = (vid != null ? vid.hashCode() : 0) * 31;
        Boolean success = this.success;
        int hashWithSuccess = (hash + (success != null ? success.hashCode() : 0)) * 31;
        Long duration = this.duration;
        hash = (hashWithSuccess + (duration != null ? duration.hashCode() : 0)) * 31;
        Integer code = this.code;
        // Worked example: vid hash 1 with all other fields null gives 31, then 961, then 29791,
        // and 29791 is returned.
        return hash + (code != null ? code.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayInfo(vid=" + this.vid + ", success=" + this.success + ", duration=" + this.duration + ", code=" + this.code + ")";
    }
}
