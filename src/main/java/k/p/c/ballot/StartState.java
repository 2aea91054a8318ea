/*
 * Ballot state holding a ballot id and option count, with value-based equals, hashCode and
 * toString. Its fields are public and mutable. The mask constructor lets omitted arguments take
 * defaults. The no-argument constructor passes mask 3, which defaults both fields and gives an
 * empty id and zero options.
 */
package k.p.c.ballot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartState extends BallotState {
    @NotNull
    public String ballotId;
    public int optionCnt;

    // Each set bit of mask replaces the matching argument with its default value
    public StartState(String ballotId, int optionCnt, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults ballotId to "" and bit 2 defaults optionCnt to 0; for example, mask 2
        // keeps the given id and zeroes the count.
        this((mask & 1) != 0 ? "" : ballotId, (mask & 2) != 0 ? 0 : optionCnt);
    }

    @NotNull
    public final String getBallotId() {
        return this.ballotId;
    }

    public final int getOptionCnt() {
        return this.optionCnt;
    }

    public StartState(@NotNull String ballotId, int optionCnt) {
        super(null);
        this.ballotId = ballotId;
        this.optionCnt = optionCnt;
    }

    public StartState() {
        // 3 = 1+2 sets both bits, so the null id passed here is replaced by "".
        this(null, 0, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof StartState) {
                StartState startState = (StartState) obj;
                if (Intrinsics.areEqual(this.ballotId, startState.ballotId)) {
                    // The ids already match here, so differing option counts alone make the states
                    // unequal.
                    if (!(this.optionCnt == startState.optionCnt)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String ballotId = this.ballotId;
        // hash = idHash * 31 + optionCnt; for example, id hash 4 and 3 options give 127.
        return ((ballotId != null ? ballotId.hashCode() : 0) * 31) + Integer.hashCode(this.optionCnt);
    }

    @Override
    @NotNull
    public String toString() {
        return "startState(ballotId=" + this.ballotId + ", option_cnt=" + this.optionCnt + ")";
    }
}
