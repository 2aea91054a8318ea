/*
 * Value object for a submitted vote, holding the room, the vote id, the right options, the option
 * count and the selected options. The constructor puts optionCount before selectOptions, which is
 * a different order from VoteEndState. equals and hashCode cover all five fields.
 */
package oner.vote;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteSubmittedState extends VoteEvent {
    @NotNull
    public String roomId;
    @Nullable
    public List<Integer> rightOption;
    @Nullable
    public List<Integer> selectOptions;
    @Nullable
    public Integer optionCount;
    @Nullable
    public String voteId;

    public VoteSubmittedState(@NotNull String roomId, @Nullable String voteId, @Nullable List<Integer> rightOption, @Nullable Integer optionCount, @Nullable List<Integer> selectOptions) {
        super(null);
        // Only roomId is checked; a null throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        this.roomId = roomId;
        this.voteId = voteId;
        this.rightOption = rightOption;
        this.optionCount = optionCount;
        this.selectOptions = selectOptions;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof VoteSubmittedState) {
                VoteSubmittedState other = (VoteSubmittedState) obj;
                // Compares the five fields in constructor order and returns false at the first
                // mismatch; lists must match element by element and in order.
                if (!Intrinsics.areEqual(this.roomId, other.roomId) || !Intrinsics.areEqual(this.voteId, other.voteId) || !Intrinsics.areEqual(this.rightOption, other.rightOption) || !Intrinsics.areEqual(this.optionCount, other.optionCount) || !Intrinsics.areEqual(this.selectOptions, other.selectOptions)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String roomId = this.roomId;
        int selectOptionsHash = 0;
        // Fields are folded in constructor order, with a multiply by 31 after each one except
        // selectOptions and 0 standing for null. Example: roomId "a" (97) with the rest null gives
        // 3007, 93217, 2889727, 89581537, plus 0 for 89581537; a selectOptions of [1] adds its
        // List hash 31*1+1 = 32, giving 89581569.
        int afterRoomId = (roomId != null ? roomId.hashCode() : 0) * 31;
        String voteId = this.voteId;
        int afterVoteId = (afterRoomId + (voteId != null ? voteId.hashCode() : 0)) * 31;
        List<Integer> rightOption = this.rightOption;
        int afterRightOption = (afterVoteId + (rightOption != null ? rightOption.hashCode() : 0)) * 31;
        Integer optionCount = this.optionCount;
        int afterOptionCount = (afterRightOption + (optionCount != null ? optionCount.hashCode() : 0)) * 31;
        List<Integer> selectOptions = this.selectOptions;
        if (selectOptions != null) {
            selectOptionsHash = selectOptions.hashCode();
        }
        return afterOptionCount + selectOptionsHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "submittedState(roomId=" + this.roomId + ", voteId=" + this.voteId + ", rightOption=" + this.rightOption + ", optionCount=" + this.optionCount + ", selectOptions=" + this.selectOptions + ")";
    }
}
