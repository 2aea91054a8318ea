/*
 * Ballot state holding a ballot's id, option count, selected-options value and an optional
 * statistic. Its fields are public and mutable. Value equality covers all four fields, and
 * hashCode mixes them with the 31-multiplier scheme. The mask constructor fills defaults for
 * omitted arguments. The no-argument constructor passes mask 15, so every field takes its default,
 * including a BallotStatistic built from an empty string, 100, 100 and the list [30, 70].
 */
package k.p.c.ballot;

import edu.drariza.ballot.BallotStatistic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;

public final class EndState extends BallotState {
    @NotNull
    public String ballotId;
    @Nullable
    public BallotStatistic ballotStatistic;
    public int optionCnt;
    public int selectOptions;

    // Each set bit of mask replaces the matching argument with its default value
    public EndState(String ballotId, int optionCnt, int selectOptions, BallotStatistic ballotStatistic, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets ballotId to "", bit 2 sets optionCnt to 0, bit 4 sets selectOptions to 0, and
        // bit 8 sets the default statistic. For example, mask 6 keeps the given id and statistic
        // but zeroes both counts.
        this((mask & 1) != 0 ? "" : ballotId, (mask & 2) != 0 ? 0 : optionCnt, (mask & 4) != 0 ? 0 : selectOptions, (mask & 8) != 0 ? new BallotStatistic("", Integer.valueOf(100), Integer.valueOf(100), CollectionsKt.listOf(new Integer[]{Integer.valueOf(30), Integer.valueOf(70)})) : ballotStatistic);
    }

    @NotNull
    public final String getBallotId() {
        return this.ballotId;
    }

    public final int getOptionCnt() {
        return this.optionCnt;
    }

    public final int getSelectOptions() {
        return this.selectOptions;
    }

    public EndState(@NotNull String ballotId, int optionCnt, int selectOptions, @Nullable BallotStatistic ballotStatistic) {
        super(null);
        this.ballotId = ballotId;
        this.optionCnt = optionCnt;
        this.selectOptions = selectOptions;
        this.ballotStatistic = ballotStatistic;
    }

    public EndState() {
        // 15 = 1+2+4+8 sets every bit, so the null id and statistic passed here are replaced and
        // never stored.
        this(null, 0, 0, null, 15, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof EndState) {
                EndState endState = (EndState) obj;
                if (Intrinsics.areEqual(this.ballotId, endState.ballotId)) {
                    if (this.optionCnt == endState.optionCnt) {
                        // Reached only when id and option count already match, so the remaining
                        // two fields decide.
                        if (!(this.selectOptions == endState.selectOptions) || !Intrinsics.areEqual(this.ballotStatistic, endState.ballotStatistic)) {
                            return false;
                        }
                    } else {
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
        int i = 0;
        // hash = ((id*31 + optionCnt)*31 + selectOptions)*31 + statistic, with nulls counted as 0.
        // For example, id hash 1, counts 2 and 3 and a null statistic give ((31+2)*31+3)*31 =
        // 31806.
        int hashCode = (((((ballotId != null ? ballotId.hashCode() : 0) * 31) + Integer.hashCode(this.optionCnt)) * 31) + Integer.hashCode(this.selectOptions)) * 31;
        BallotStatistic statistic = this.ballotStatistic;
        if (statistic != null) {
            i = statistic.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Log output shows option_cnt and select_options rather than the Java field names.
        return "endState(ballotId=" + this.ballotId + ", option_cnt=" + this.optionCnt + ", select_options=" + this.selectOptions + ", ballotStatistic=" + this.ballotStatistic + ")";
    }
}
