/*
 * Decoded stage field: the sequence id of the raw TalsaVio entry and the Stage that the stage
 * decoder parsed from its payload. Equality and hashing cover both values.
 */
package app.fielddata;

import edu.drariza.stage.Stage;

import app.classroom.fsm.field.FieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stage相关FSM字段数据（解码后）
 *
 */
public final class StageFieldData implements FieldData {

    public final long seqId;
    /**
     * The stage decoder sets this from Stage.ADAPTER on every decode; unlike the link-mic data, no
     * status can leave it unparsed.
     */
    @Nullable
    public final Stage data;

    public StageFieldData(long seqId, @Nullable Stage data) {
        this.seqId = seqId;
        this.data = data;
    }

    @Nullable
    public final Stage getData() {
        return data;
    }

    public final long getSeqId() {
        return seqId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof StageFieldData) {
            StageFieldData o = (StageFieldData) other;
            return seqId == o.seqId && Intrinsics.areEqual(data, o.data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seqId hash times 31, plus the Stage hash when present, for example seqId 2 with null
        // data gives 62.
        int ret = Long.hashCode(seqId) * 31;
        Stage localStage = data;
        if (localStage != null) {
            ret = ret + localStage.hashCode();
        }
        return ret;
    }

    @NotNull
    @Override
    public String toString() {
        return "StageFieldData(seqId=" + seqId + ", data=" + data + ")";
    }
}
