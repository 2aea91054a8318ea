/*
 * Value object for the start of a vote, holding the room, the vote id, the right options and the
 * option count. equals and hashCode cover all four fields, so equal contents always give equal
 * hashes.
 */
package oner.vote;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteStartState extends VoteEvent {
    @NotNull
    public String roomId;
    @Nullable
    public List<Integer> rightOption;
    @Nullable
    public Integer optionCount;
    @Nullable
    public String voteId;

    public VoteStartState(@NotNull String roomId, @Nullable String voteId, @Nullable List<Integer> rightOption, @Nullable Integer optionCount) {
        super(null);
        // roomId must be non-null; the other three fields may be null.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        this.roomId = roomId;
        this.voteId = voteId;
        this.rightOption = rightOption;
        this.optionCount = optionCount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof VoteStartState) {
                VoteStartState other = (VoteStartState) obj;
                // optionCount is a boxed Integer, compared by value through equals rather than by
                // reference.
                if (!Intrinsics.areEqual(this.roomId, other.roomId) || !Intrinsics.areEqual(this.voteId, other.voteId) || !Intrinsics.areEqual(this.rightOption, other.rightOption) || !Intrinsics.areEqual(this.optionCount, other.optionCount)) {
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
        int optionCountHash = 0;
        // Uses the same 31-multiplier chain as the other vote states, but optionCount, the last
        // field, is added with no final multiply. Example: roomId "a" (97) with the rest null
        // gives 3007, 93217, 2889727, plus 0 for 2889727; an optionCount of 4 would make it
        // 2889731.
        int afterRoomId = (roomId != null ? roomId.hashCode() : 0) * 31;
        String voteId = this.voteId;
        int afterVoteId = (afterRoomId + (voteId != null ? voteId.hashCode() : 0)) * 31;
        List<Integer> rightOption = this.rightOption;
        int afterRightOption = (afterVoteId + (rightOption != null ? rightOption.hashCode() : 0)) * 31;
        Integer optionCount = this.optionCount;
        if (optionCount != null) {
            optionCountHash = optionCount.hashCode();
        }
        return afterRightOption + optionCountHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "startState(roomId=" + this.roomId + ", voteId=" + this.voteId + ", rightOption=" + this.rightOption + ", optionCount=" + this.optionCount + ")";
    }
}
