/*
 * Holds a user's state slice: a mode, a local start time, an NTP start time and a video start
 * time. start() stamps startTime from SntpClient.getRealTimeMillis(), and isStarted() turns true
 * only once that stamp is positive. Equality and hashing use just videoStartTime and ntpStartTime,
 * so slices that differ only in mode or startTime are equal.
 */
package app.heartbeat;

import app.ntp.SntpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserStateSlice {

    public int mode;

    public long startTime;

    public long ntpStartTime;

    public int videoStartTime;

    public final void start() {
        this.startTime = SntpClient.getRealTimeMillis();
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getNtpStartTime() {
        return this.ntpStartTime;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getVideoStartTime() {
        return this.videoStartTime;
    }

    public final boolean isStarted() {
        return this.startTime > 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserStateSlice) {
            UserStateSlice userStateSlice = (UserStateSlice) obj;
            if (this.videoStartTime == userStateSlice.videoStartTime && this.ntpStartTime == userStateSlice.ntpStartTime) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: videoStartTime 2 and ntpStartTime 5 give 2 * 31 + 5 = 67.
        return (Integer.hashCode(this.videoStartTime) * 31) + Long.hashCode(this.ntpStartTime);
    }

    @Override
    @NotNull
    public String toString() {
        return "UserStateSlice(videoStartTime=" + this.videoStartTime + ", ntpStartTime=" + this.ntpStartTime + ")";
    }
}
