/*
 * Immutable value for one option answer, holding four nullable fields with field-wise equals,
 * hashCode and toString. Unlike LegoAnswerResult, it carries no JSON name annotations.
 */
package courseware.error.result;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegoOptionAnswerResult {
    @Nullable
    public final String optionKey;
    @Nullable
    public final Integer optionState;
    @Nullable
    public final Integer pageIndex;
    @Nullable
    public final Integer step;

    /**
     * Constructor order is pageIndex, optionKey, step, optionState, which differs from field
     * declaration order.
     */
    public LegoOptionAnswerResult(@Nullable Integer pageIndex, @Nullable String optionKey, @Nullable Integer step, @Nullable Integer optionState) {
        this.pageIndex = pageIndex;
        this.optionKey = optionKey;
        this.step = step;
        this.optionState = optionState;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegoOptionAnswerResult)) {
            return false;
        }
        LegoOptionAnswerResult other = (LegoOptionAnswerResult) obj;
        // Field-by-field null-safe comparison; two results with every field null are equal.
        if (!Intrinsics.areEqual(this.pageIndex, other.pageIndex) || !Intrinsics.areEqual(this.optionKey, other.optionKey) || !Intrinsics.areEqual(this.step, other.step) || !Intrinsics.areEqual(this.optionState, other.optionState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold in constructor order with null counting as 0. Example: pageIndex=1 with
        // the rest null gives 31, then 961, then 29791.
        Integer pageIndex = this.pageIndex;
        int i = 0;
        int result = (pageIndex != null ? pageIndex.hashCode() : 0) * 31;
        String optionKey = this.optionKey;
        result = (result + (optionKey != null ? optionKey.hashCode() : 0)) * 31;
        Integer step = this.step;
        result = (result + (step != null ? step.hashCode() : 0)) * 31;
        Integer optionState = this.optionState;
        if (optionState != null) {
            i = optionState.hashCode();
        }
        return result + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists the fields in constructor order, e.g. LegoOptionAnswerResult(pageIndex=1,
        // optionKey=null, step=null, optionState=null).
        StringBuilder builder = new StringBuilder("LegoOptionAnswerResult(pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", optionKey=");
        builder.append(this.optionKey);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(", optionState=");
        builder.append(this.optionState);
        builder.append(")");
        return builder.toString();
    }
}
