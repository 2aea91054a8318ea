/*
 * Value object for the end of a vote, holding the room, the vote id, the lists of right and
 * selected options, and whether to animate. equals and hashCode both use all five fields, so
 * states with equal contents also match in hash-based collections.
 */
package oner.vote;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteEndState extends VoteEvent {
    @NotNull
    public String roomId;
    @Nullable
    public List<Integer> rightOption;
    @Nullable
    public List<Integer> selectOptions;
    @Nullable
    public String voteId;
    public boolean withAnim;

    public VoteEndState(@NotNull String roomId, @Nullable String voteId, @Nullable List<Integer> rightOption, @Nullable List<Integer> selectOptions, boolean withAnim) {
        super(null);
        // Only roomId is required; passing null throws before any field is set.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        this.roomId = roomId;
        this.voteId = voteId;
        this.rightOption = rightOption;
        this.selectOptions = selectOptions;
        this.withAnim = withAnim;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof VoteEndState) {
                VoteEndState other = (VoteEndState) obj;
                // Lists are compared with List.equals, element by element and in order, so [1,2]
                // and [2,1] differ; a null field matches only null.
                if (!Intrinsics.areEqual(this.roomId, other.roomId) || !Intrinsics.areEqual(this.voteId, other.voteId) || !Intrinsics.areEqual(this.rightOption, other.rightOption) || !Intrinsics.areEqual(this.selectOptions, other.selectOptions) || this.withAnim != other.withAnim) {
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
        // Each field's hash, 0 for null, is added and the running total is multiplied by 31 before
        // the next field; int overflow wraps silently. Example: roomId "a" (hash 97) with the rest
        // null and withAnim true gives 3007, 93217, 2889727, 89581537, then adds 1 for 89581538.
        int afterRoomId = (roomId != null ? roomId.hashCode() : 0) * 31;
        String voteId = this.voteId;
        int afterVoteId = (afterRoomId + (voteId != null ? voteId.hashCode() : 0)) * 31;
        List<Integer> rightOption = this.rightOption;
        int afterRightOption = (afterVoteId + (rightOption != null ? rightOption.hashCode() : 0)) * 31;
        List<Integer> selectOptions = this.selectOptions;
        if (selectOptions != null) {
            selectOptionsHash = selectOptions.hashCode();
        }
        int afterSelectOptions = (afterRightOption + selectOptionsHash) * 31;
        boolean withAnim = this.withAnim;
        return afterSelectOptions + (withAnim ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "endState(roomId=" + this.roomId + ", voteId=" + this.voteId + ", rightOption=" + this.rightOption + ", selectOptions=" + this.selectOptions + ", withAnim=" + this.withAnim + ")";
    }
}
