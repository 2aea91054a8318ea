/*
 * Immutable record of one answer submission. Gson fills the six nullable fields from snake_case
 * JSON keys, and equals, hashCode and toString all cover the fields in constructor order.
 */
package courseware.error.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegoAnswerResult {
    @SerializedName("status")
    @Nullable
    public final String status;
    @SerializedName("question_source")
    @Nullable
    public final Integer questionSource;
    @SerializedName("submit_type")
    @Nullable
    public final String submitType;
    @SerializedName("page_index")
    @Nullable
    public final Integer pageIndex;
    /**
     * Read from the JSON key questions, not from a key named after the field.
     */
    @SerializedName("questions")
    @Nullable
    public final List<Object> userQuestions;
    @SerializedName("user_answer")
    @Nullable
    public final List<Object> userAnswer;

    /**
     * Parameter order differs from field declaration order: submitType, userQuestions, status,
     * pageIndex, userAnswer, questionSource. Positional callers must follow this order.
     */
    public LegoAnswerResult(@Nullable String submitType, @Nullable List<Object> userQuestions, @Nullable String status, @Nullable Integer pageIndex, @Nullable List<Object> userAnswer, @Nullable Integer questionSource) {
        this.submitType = submitType;
        this.userQuestions = userQuestions;
        this.status = status;
        this.pageIndex = pageIndex;
        this.userAnswer = userAnswer;
        this.questionSource = questionSource;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegoAnswerResult)) {
            return false;
        }
        LegoAnswerResult other = (LegoAnswerResult) obj;
        // Two nulls compare equal, and the lists compare element by element through List.equals,
        // so results with equal contents match even when they hold different list objects.
        if (!Intrinsics.areEqual(this.submitType, other.submitType) || !Intrinsics.areEqual(this.userQuestions, other.userQuestions) || !Intrinsics.areEqual(this.status, other.status) || !Intrinsics.areEqual(this.pageIndex, other.pageIndex) || !Intrinsics.areEqual(this.userAnswer, other.userAnswer) || !Intrinsics.areEqual(this.questionSource, other.questionSource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the fields in constructor order, with null adding 0, which keeps it
        // consistent with equals. Example: with only pageIndex=2 set, the steps give 2*31 = 62,
        // then 62*31 = 1922.
        String submitType = this.submitType;
        int i = 0;
        int result = (submitType != null ? submitType.hashCode() : 0) * 31;
        List<Object> userQuestions = this.userQuestions;
        result = (result + (userQuestions != null ? userQuestions.hashCode() : 0)) * 31;
        String status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        Integer pageIndex = this.pageIndex;
        result = (result + (pageIndex != null ? pageIndex.hashCode() : 0)) * 31;
        List<Object> userAnswer = this.userAnswer;
        result = (result + (userAnswer != null ? userAnswer.hashCode() : 0)) * 31;
        Integer questionSource = this.questionSource;
        if (questionSource != null) {
            i = questionSource.hashCode();
        }
        return result + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field, with nulls as "null", e.g. LegoAnswerResult(submitType=null, ...,
        // questionSource=1).
        StringBuilder builder = new StringBuilder("LegoAnswerResult(submitType=");
        builder.append(this.submitType);
        builder.append(", userQuestions=");
        builder.append(this.userQuestions);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", userAnswer=");
        builder.append(this.userAnswer);
        builder.append(", questionSource=");
        builder.append(this.questionSource);
        builder.append(")");
        return builder.toString();
    }
}
