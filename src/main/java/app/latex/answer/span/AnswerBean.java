/*
 * Immutable value holder for an answer's string id, numeric uId and integer type. Equality,
 * hashing and the text form are all built from these three fields, so two beans with the same
 * values are interchangeable as map keys.
 */
package app.latex.answer.span;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerBean {
    @NotNull
    public final String id;
    public final long uId;
    public final int type;

    public final int getType() {
        return this.type;
    }

    @NotNull
    public String toString() {
        return "AnswerBean(id=" + this.id + ", uId=" + this.uId + ", type=" + this.type + ")";
    }

    public int hashCode() {
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        long uId = this.uId;
        // The long uId is folded into an int by XOR-ing its high and low halves; for id "a" (hash
        // 97), uId 1 and type 2 the result is (97*31 + 1)*31 + 2 = 93250.
        return (result + (int) (uId ^ uId >>> 32)) * 31 + this.type;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AnswerBean) {
                AnswerBean other = (AnswerBean) o;
                if (Intrinsics.areEqual(this.id, other.id) && this.uId == other.uId && this.type == other.type) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public AnswerBean(@NotNull String id, long uId, int type) {
        // A null id is rejected with an exception before any field is assigned.
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
        this.uId = uId;
        this.type = type;
    }
}
