/*
 * Gson-mapped reason with a numeric code and a description, compared by value on both fields.
 */
package courseware.bridge;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class QualityReason {
    @SerializedName("code")
    public int code;
    @SerializedName("description")
    @NotNull
    public String description;

    public final int getCode() {
        return this.code;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QualityReason && this.code == ((QualityReason) other).code && Intrinsics.areEqual(this.description, ((QualityReason) other).description));
    }

    @Override
    public int hashCode() {
        // For example, code 3 with a null description gives 3 * 31 + 0 = 93.
        int result = Integer.hashCode(this.code);
        String descriptionValue = this.description;
        result = result * 31 + (descriptionValue != null ? descriptionValue.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "QualityReason(code=" + this.code + ", desc=" + this.description + ")";
    }
}
