/*
 * Describes one answer area: its identity (id, uId, type) and its bounds as Gson-mapped fields,
 * plus render-time extras (data type, scale, text, size, drawable) that have no serialized names.
 * Equality, hashing and toString use only id, uId, type and region, so two regions that differ
 * only in text or drawable compare equal. Every field is public and mutable, so changing a
 * compared field after the object is stored in a hash-based collection changes its hash under that
 * collection.
 */
package app.latex.answer.span;

import android.graphics.drawable.Drawable;

import com.edu.ev.latex.android.data.AnswerDataType;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerRegion {
    @SerializedName("id")
    @NotNull
    public String id;
    @SerializedName("uId")
    public long uId;

    @Nullable
    public final AnswerDataType getDataType() {
        return this.dataType;
    }

    @Nullable
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @SerializedName("type")
    public int type;
    @SerializedName("region")
    @NotNull
    public AnswerRegionBounds region;

    @Nullable
    public AnswerDataType dataType;
    @Nullable
    public Float scale;
    @Nullable
    public String text;
    @Nullable
    public Integer size;
    @Nullable
    public Drawable drawable;

    @NotNull
    public final String getAnswerId() {
        return this.id;
    }

    @NotNull
    public final AnswerRegionBounds getRegion() {
        return this.region;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final Integer getSize() {
        return this.size;
    }

    @Nullable
    public final Float getScale() {
        return this.scale;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AnswerRegion) {
                AnswerRegion other = (AnswerRegion) o;
                // Id and region are compared null-tolerantly through their own equals; uId and
                // type compare by value.
                if (Intrinsics.areEqual((Object) this.id, (Object) other.id) && this.uId == other.uId && this.type == other.type && Intrinsics.areEqual(this.region, other.region)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        long uId = this.uId;
        // Same fold as the bean's hash, then one more multiply by 31 to make room for the region's
        // hash.
        result = ((result + (int) (uId ^ uId >>> 32)) * 31 + this.type) * 31;
        AnswerRegionBounds region = this.region;
        // A null region hashes as 0, which covers a region key missing from the JSON, since Gson
        // leaves such a field unset.
        return result + (region != null ? region.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "AnswerRegion(id=" + this.id + ", uId=" + this.uId + ", type=" + this.type + ", region=" + this.region + ")";
    }
}
