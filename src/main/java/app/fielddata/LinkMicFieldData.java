/*
 * Immutable value for a decoded link-mic field: the sequence id and update time copied from the
 * raw field, the optionally parsed LinkMicData, and the field status. The link-mic decoder builds
 * it, and equality, hashing and the string form all cover these four values.
 */
package app.fielddata;

import edu.drariza.common.TalsaVio;
import edu.drariza.stage.LinkMicData;

import app.classroom.fsm.field.FieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 连麦FSM字段数据（解码后）
 *
 */
public final class LinkMicFieldData implements FieldData {

    public final long seqId;
    public final long updateTimeMs;
    /**
     * Null whenever the status is not LinkMicOn, because the decoder parses the payload only for
     * that status.
     */
    @Nullable
    public final LinkMicData data;
    @NotNull
    public final TalsaVio.FieldStatus status;

    public LinkMicFieldData(long seqId, long updateTimeMs, @Nullable LinkMicData data,
                            @NotNull TalsaVio.FieldStatus status) {
        // Only status is checked here; data may legitimately be null and the two longs cannot be.
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.seqId = seqId;
        this.updateTimeMs = updateTimeMs;
        this.data = data;
        this.status = status;
    }

    @NotNull
    public final TalsaVio.FieldStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof LinkMicFieldData) {
            LinkMicFieldData o = (LinkMicFieldData) other;
            return seqId == o.seqId && updateTimeMs == o.updateTimeMs &&
                    Intrinsics.areEqual(data, o.data) && Intrinsics.areEqual(status, o.status);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, for example seqId 1 and
        // updateTimeMs 2 give 1*31+2 = 33 before data and status are mixed in, and a null data
        // adds 0.
        int ret = Long.hashCode(seqId) * 31 + Long.hashCode(updateTimeMs);
        LinkMicData localLinkMicData = data;
        ret = ret * 31 + (localLinkMicData != null ? localLinkMicData.hashCode() : 0);
        TalsaVio.FieldStatus localStatus = status;
        ret = ret * 31 + (localStatus != null ? localStatus.hashCode() : 0);
        return ret;
    }

    @NotNull
    @Override
    public String toString() {
        return "LinkMicFieldData(seqId=" + seqId + ", updateTimeMs=" + updateTimeMs + ", data=" +
                data + ", status=" + status + ")";
    }
}
