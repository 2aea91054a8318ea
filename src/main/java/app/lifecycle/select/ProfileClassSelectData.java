/*
 * Holds a selectable class entry as public, mutable fields: content, resId, bizId, selected and a
 * nullable extraId. No constructor sets them, so content and extraId start null. equals and
 * hashCode use all five fields, and a null extraId counts as equal to another null and hashes as
 * 0. toString leaves extraId out.
 */
package app.lifecycle.select;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClassSelectData {
    @NotNull
    public String content;
    public int resId;
    public int bizId;
    public boolean selected;
    @Nullable
    public Integer extraId;


    @NotNull
    public final String a() {
        return this.content;
    }

    public final boolean b() {
        return this.selected;
    }

    @Override
    @NotNull
    public String toString() {
        return "[ProfileClassSelectData(content = " + this.content + ", resId = " + this.resId + ", bizId = " + this.bizId + ", isSelect = " + this.selected + ")]";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ProfileClassSelectData) {
                ProfileClassSelectData data = (ProfileClassSelectData)other;
                // areEqual compares content and the boxed extraId by value, so two null values
                // match.
                if (Intrinsics.areEqual(this.content, data.content) && this.resId == data.resId && this.bizId == data.bizId && this.selected == data.selected && Intrinsics.areEqual(this.extraId, data.extraId)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int part = this.content != null ? this.content.hashCode() : 0;
        // The same fold as the board entry, extended by one step. For example, with content null,
        // resId 1, bizId 0, selected true and extraId null, ((0+1)*31+0)*31 is 961, plus 1 is 962,
        // times 31 is 29822, and adding 0 leaves 29822.
        int result = ((part * 31 + Integer.hashCode(this.resId)) * 31 + Integer.hashCode(this.bizId)) * 31;
        part = this.selected ? 1 : 0;
        result = (result + part) * 31;
        Integer extra = this.extraId;
        return result + (extra != null ? Integer.hashCode(extra) : 0);
    }
}
