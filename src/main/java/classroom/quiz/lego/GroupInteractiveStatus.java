/*
 * Pairs the sequence number of the last sync with the status snapshot it produced, compared by
 * value on both fields.
 */
package classroom.quiz.lego;

import edu.drariza.page.GroupInteractiveStatusInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInteractiveStatus {
    /**
     * 上次同步的序列号
     */
    public long seqId;
    /**
     * Status may be null. Two null statuses count as equal in equals, and a null status adds 0 to
     * the hash.
     */
    @Nullable
    public GroupInteractiveStatusInfo status;

    public final long getSeqId() {
        return this.seqId;
    }

    @Nullable
    public final GroupInteractiveStatusInfo getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof GroupInteractiveStatus && this.seqId == ((GroupInteractiveStatus) other).seqId && Intrinsics.areEqual(this.status, ((GroupInteractiveStatus) other).status));
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.seqId);
        GroupInteractiveStatusInfo statusValue = this.status;
        // Combines the two fields with the multiplier 31. For example, seqId 0 and a null status
        // give 0 * 31 + 0 = 0.
        result = result * 31 + (statusValue != null ? statusValue.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "GroupInteractiveStatus(seqId=" + this.seqId + ", status=" + this.status + ")";
    }
}
