/*
 * Immutable value sent on QuestionCardBridge.callEvents: the card position, the call type
 * (possibly empty) and a JSON payload, all non-null per the constructor checks.
 */
package search.questioncard.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionCardCallEvent {

    @NotNull
    public final JSONObject data;
    public final int index;
    @NotNull
    public final String type;

    public QuestionCardCallEvent(int index, @NotNull String type, @NotNull JSONObject data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.index = index;
        this.type = type;
        this.data = data;
    }

    @NotNull
    public final JSONObject getData() {
        return this.data;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality needs an identical index, type and data; org.json JSONObject does not override
        // equals, so two events with same-content payloads held in different objects are unequal.
        if (this != obj) {
            if (obj instanceof QuestionCardCallEvent) {
                QuestionCardCallEvent questionCardCallEvent = (QuestionCardCallEvent) obj;
                if (this.index == questionCardCallEvent.index && Intrinsics.areEqual(this.type, questionCardCallEvent.type) && Intrinsics.areEqual(this.data, questionCardCallEvent.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (index*31 + type hash)*31 + data hash; for index 2 and type ""
        // this is (2*31 + 0)*31 = 1922, plus the data hash.
        int hashCode = ((Integer.hashCode(this.index) * 31) + this.type.hashCode()) * 31;
        JSONObject jsonObject = this.data;
        return hashCode + (jsonObject != null ? jsonObject.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "QuestionCardCallEvent(index=" + this.index + ", type=" + this.type + ", data=" + this.data + ")";
    }

}
