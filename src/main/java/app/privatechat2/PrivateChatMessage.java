/*
 * Immutable value holding a private chat message's id, state, sender and receiver uids and invite
 * expiry in milliseconds. Both equals and hashCode use only id and status. Messages that differ
 * only in uids or expiry therefore count as duplicates in sets and maps, even though toString
 * prints every field.
 */
package app.privatechat2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivateChatMessage {
    @NotNull
    public final String id;
    @NotNull
    public final PrivateChatState status;
    @NotNull
    public final String senderUid;
    @NotNull
    public final String receiverUid;
    /**
     * No range check: the four-argument path stores -1, and any other long passed in is kept as
     * given.
     */
    public final long inviteExpireTimeMs;

    public PrivateChatMessage(@NotNull String id, @NotNull PrivateChatState status, @NotNull String senderUid,
            @NotNull String receiverUid, long inviteExpireTimeMs) {
        this.id = id;
        this.status = status;
        this.senderUid = senderUid;
        this.receiverUid = receiverUid;
        this.inviteExpireTimeMs = inviteExpireTimeMs;
    }

    // Without an expire time the invite gets -1.
    public PrivateChatMessage(@NotNull String id, @NotNull PrivateChatState status, @NotNull String senderUid,
            @NotNull String receiverUid) {
        this(id, status, senderUid, receiverUid, -1L);
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final long getInviteExpireTimeMs() {
        return inviteExpireTimeMs;
    }

    @NotNull
    public final String getReceiverUid() {
        return receiverUid;
    }

    @NotNull
    public final String getSenderUid() {
        return senderUid;
    }

    @NotNull
    public final PrivateChatState getStatus() {
        return status;
    }

    // Messages are equal when id and status match.
    @Override
    public boolean equals(@Nullable Object other) {
        // instanceof is false for null, so equals(null) returns false. Because status is an enum,
        // == compares identity.
        if (other instanceof PrivateChatMessage) {
            PrivateChatMessage message = (PrivateChatMessage) other;
            return Objects.equals(message.id, id) && message.status == status;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // id must not be null here. Enum hashCode is an identity hash, so the result,
        // 31*h(id)+h(status), stays stable within one process but can differ between runs. Hashes
        // should not be persisted or sent elsewhere.
        int result = id.hashCode();
        result = 31 * result + status.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "PrivateChatMessage(id=" + id + ", status=" + status + ", senderUid=" + senderUid + ", receiverUid="
                + receiverUid + ", inviteExpireTimeMs=" + inviteExpireTimeMs + ")";
    }
}
