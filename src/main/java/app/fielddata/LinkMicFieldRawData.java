/*
 * Undecoded link-mic field taken from an Fsm snapshot: the raw TalsaVio entry together with the
 * update time of the whole Fsm. The link-mic decoder creates it in encode and parses it in decode,
 * and matches, equals and hashCode all depend on both values.
 */
package app.fielddata;

import edu.drariza.common.TalsaVio;

import app.classroom.fsm.field.RawFieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 连麦FSM字段原始数据
 *
 */
public final class LinkMicFieldRawData implements RawFieldData {

    public final long updateTimeMs; // FSM的整体update_time_ms
    @NotNull
    public final TalsaVio field;

    public LinkMicFieldRawData(long updateTimeMs, @NotNull TalsaVio field) {
        // Null is rejected up front so decode can read the field's status, seq_id and data
        // directly.
        Intrinsics.checkParameterIsNotNull(field, "field");
        this.updateTimeMs = updateTimeMs;
        this.field = field;
    }

    @NotNull
    public final TalsaVio getField() {
        return field;
    }

    public final long getUpdateTimeMs() {
        return updateTimeMs;
    }

    /**
     * The update time takes part here, so an unchanged link_mic entry seen in two snapshots with
     * different update_time_ms does not match.
     */
    @Override
    public boolean matches(@Nullable Object other) {
        return other != null && other instanceof LinkMicFieldRawData &&
                Intrinsics.areEqual(field, ((LinkMicFieldRawData) other).field) &&
                updateTimeMs == ((LinkMicFieldRawData) other).updateTimeMs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof LinkMicFieldRawData) {
            LinkMicFieldRawData o = (LinkMicFieldRawData) other;
            return updateTimeMs == o.updateTimeMs && Intrinsics.areEqual(field, o.field);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Update time hash times 31 plus the field hash, for example updateTimeMs 3 with a field
        // hash of 5 gives 3*31+5 = 98.
        int ret = Long.hashCode(updateTimeMs) * 31;
        TalsaVio localField = this.field;
        if (localField != null) {
            ret = ret + localField.hashCode();
        }
        return ret;
    }

    @NotNull
    @Override
    public String toString() {
        return "LinkMicFieldRawData(updateTimeMs=" + updateTimeMs + ", field=" +
                field + ")";
    }
}
