/*
 * Immutable pairing of ballot fsm data with its BallotFieldStatus, compared by value. equals and
 * hashCode both use the two fields, so two infos match only when both data and status are equal.
 * toString prints both fields.
 */
package k.p.c.ballot;

import edu.drariza.ballot.BallotFsmData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BallotInfo {
    @NotNull
    public final BallotFsmData data;
    @NotNull
    public final BallotFieldStatus status;

    public BallotInfo(@NotNull BallotFsmData data, @NotNull BallotFieldStatus status) {
        this.data = data;
        this.status = status;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity returns true before any field is compared.
        if (this != obj) {
            if (obj instanceof BallotInfo) {
                BallotInfo ballotInfo = (BallotInfo) obj;
                // areEqual treats two nulls as equal and calls equals otherwise.
                if (Intrinsics.areEqual(this.data, ballotInfo.data) && Intrinsics.areEqual(this.status, ballotInfo.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BallotFsmData ballotFsmData = this.data;
        int i = 0;
        // hash = dataHash * 31 + statusHash, with null fields counted as 0; for example, data hash
        // 2 and status hash 5 give 67.
        int hashCode = (ballotFsmData != null ? ballotFsmData.hashCode() : 0) * 31;
        BallotFieldStatus ballotFieldStatus = this.status;
        if (ballotFieldStatus != null) {
            i = ballotFieldStatus.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "BallotInfo(data=" + this.data + ", status=" + this.status + ")";
    }
}
