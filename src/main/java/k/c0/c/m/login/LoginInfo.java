/*
 * Holds a user id, a session key and a new-user flag as an immutable value, with equality, hashing
 * and a string form built from all three fields so that instances can be compared or used as map
 * keys.
 */
package k.c0.c.m.login;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginInfo {
    public final long userId;

    @NotNull
    public final String sessionKey;

    public final boolean isNewUser;

    public LoginInfo(long userId, @NotNull String sessionKey, boolean isNewUser) {
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.isNewUser = isNewUser;
    }

    public final long getUserId() {
        return this.userId;
    }

    @NotNull
    public final String getSessionKey() {
        return this.sessionKey;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof LoginInfo) {
                LoginInfo that = (LoginInfo) other;
                // Equal only when all three fields match; the session key is compared by content
                // through Intrinsics.areEqual, which also treats two nulls as equal.
                if (this.userId == that.userId && Intrinsics.areEqual(this.sessionKey, that.sessionKey) && this.isNewUser == that.isNewUser) {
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
        // Fields are folded in declaration order with multiplier 31, matching equals; for example
        // userId 1, a key hashing to 0 and isNewUser true give (1*31+0)*31+1 = 962.
        int result = Long.hashCode(userId) * 31;
        String key = this.sessionKey;
        result = (result + (key != null ? key.hashCode() : 0)) * 31;
        int newUserHash = this.isNewUser ? 1 : 0;
        return result + newUserHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "LoginInfo(userId=" + this.userId + ", sessionKey=" + this.sessionKey + ", isNewUser=" + this.isNewUser + ")";
    }
}
