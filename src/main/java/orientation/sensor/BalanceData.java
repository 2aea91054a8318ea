/*
 * Immutable value that pairs a balanced flag with a Direction; equality, hashing and the text form
 * all use both fields.
 */
package orientation.sensor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BalanceData {
    public final boolean balance;
    @NotNull
    public final Direction direction;

    public final boolean isBalance() {
        return balance;
    }

    public BalanceData(boolean z, @NotNull Direction direction) {
        this.balance = z;
        this.direction = direction;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once; otherwise another BalanceData matches only when
        // both flag and direction agree, with direction compared by the null-tolerant
        // Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof BalanceData) {
                BalanceData balanceData = (BalanceData) obj;
                if (this.balance == balanceData.balance && Intrinsics.areEqual(this.direction, balanceData.direction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.balance;
        if (z) {
            z = true;
        }
        // The flag contributes 1 or 0 times 31, then the direction hash is added: true with a
        // direction hashing to 5 gives 31 + 5 = 36.
        int i = (z ? 1 : 0) * 31;
        Direction direction = this.direction;
        return i + (direction != null ? direction.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "BalanceData(isBalance=" + this.balance + ", direction=" + this.direction + ")";
    }
}
