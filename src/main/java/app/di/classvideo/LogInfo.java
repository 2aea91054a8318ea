/*
 * Immutable pair of a message and a Player, with value-based equals, hashCode and toString over
 * both fields.
 */
package app.di.classvideo;

import player.impl.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LogInfo {
    @NotNull
    public final String msg;
    @NotNull
    public final Player player;

    public LogInfo(@NotNull String msg, @NotNull Player player) {
        super();
        this.msg = msg;
        this.player = player;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof LogInfo) {
                LogInfo other = (LogInfo) o;
                // Intrinsics.areEqual is a null-safe equals, so two fields that are both null
                // count as equal.
                if (Intrinsics.areEqual(this.msg, other.msg) && Intrinsics.areEqual(this.player, other.player)) {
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
        String msg = this.msg;
        // The result is 31 times the msg hash plus the player hash, with null counting as 0; for
        // example, hashes 5 and 7 give 5 * 31 + 7 = 162.
        int hash = (msg != null ? msg.hashCode() : 0) * 31;
        Player player = this.player;
        return hash + (player != null ? player.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "LogInfo(msg=" + this.msg + ", player=" + this.player + ")";
    }
}
