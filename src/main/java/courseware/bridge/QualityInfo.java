/*
 * Gson-mapped quality report: a quality_type string plus a nested reason with a code and
 * description. Equality, hash and toString all use both fields.
 */
package courseware.bridge;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class QualityInfo {
    /**
     * The JSON keys come from SerializedName, so a Java field can be renamed without breaking
     * parsing as long as the annotation stays.
     */
    @SerializedName("reason")
    @NotNull
    public QualityReason reason;
    @SerializedName("quality_type")
    @NotNull
    public String qualityType;

    @NotNull
    public final QualityReason getReason() {
        return this.reason;
    }

    @NotNull
    public final String getQualityType() {
        return this.qualityType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QualityInfo && Intrinsics.areEqual(this.qualityType, ((QualityInfo) other).qualityType) && Intrinsics.areEqual(this.reason, ((QualityInfo) other).reason));
    }

    @Override
    public int hashCode() {
        String typeValue = this.qualityType;
        // Null is handled here despite @NotNull, because Gson leaves a field null when its key is
        // missing from the JSON.
        int result = typeValue != null ? typeValue.hashCode() : 0;
        QualityReason reasonValue = this.reason;
        result = result * 31 + (reasonValue != null ? reasonValue.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The label printed is "Quality", not the class name.
        return "Quality(type=" + this.qualityType + ", reason=" + this.reason + ")";
    }
}
