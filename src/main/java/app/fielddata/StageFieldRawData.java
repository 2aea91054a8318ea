/*
 * Undecoded stage field that holds only the TalsaVio entry taken from an Fsm. The stage decoder
 * creates it in encode and parses its payload in decode, and equality, hashing and matching all
 * depend on that single entry.
 */
package app.fielddata;

import edu.drariza.common.TalsaVio;

import app.classroom.fsm.field.RawFieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stage相关FSM字段原始数据
 *
 */
public final class StageFieldRawData implements RawFieldData {

    @NotNull
    public final TalsaVio field;

    public StageFieldRawData(@NotNull TalsaVio field) {
        // Null is rejected here so that decode can read seq_id and data without its own receiver
        // check.
        Intrinsics.checkParameterIsNotNull(field, "field");
        this.field = field;
    }

    @NotNull
    public final TalsaVio getField() {
        return field;
    }

    /**
     * Matches on the TalsaVio alone, with no update time. An identical stage field therefore
     * matches across Fsm updates.
     */
    @Override
    public boolean matches(@Nullable Object other) {
        return other != null && other instanceof StageFieldRawData &&
                Intrinsics.areEqual(field, ((StageFieldRawData) other).field);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Because this compares the same single value as matches, the two methods give the same
        // result for every pair.
        if (this == other) return true;
        if (other instanceof StageFieldRawData) {
            StageFieldRawData o = (StageFieldRawData) other;
            return Intrinsics.areEqual(field, o.field);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 0 means the result equals the field's own hash, since 0*31 plus the hash
        // leaves it unchanged.
        int ret = 0;
        TalsaVio localField = this.field;
        if (localField != null) {
            ret = ret * 31 + localField.hashCode();
        }
        return ret;
    }

    @NotNull
    @Override
    public String toString() {
        return "StageFieldRawData(field=" + field + ")";
    }
}
