/*
 * Holds a selectable board entry as four public, mutable fields: content, resId, bizId and
 * selected. No constructor sets them, so content starts null and the ints and flag start at 0 and
 * false. equals and hashCode both use all four fields. Changing a field while the object is in a
 * hash-based set or map changes its hash.
 */
package app.lifecycle.select;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBoardSelectData {
    @NotNull
    public String content;
    public int resId;
    public int bizId;
    public boolean selected;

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
        return "[ProfileBoardSelectData(content = " + this.content + ", resId = " + this.resId + ", bizId = " + this.bizId + ", isSelect = " + this.selected + ")]";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ProfileBoardSelectData) {
                ProfileBoardSelectData data = (ProfileBoardSelectData)other;
                // areEqual treats two null contents as equal.
                if (Intrinsics.areEqual(this.content, data.content) && this.resId == data.resId && this.bizId == data.bizId && this.selected == data.selected) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int contentHash = this.content != null ? this.content.hashCode() : 0;
        // This uses the usual multiply-by-31 fold. For example, with content null, resId 2, bizId
        // 3 and selected true, ((0*31+2)*31+3)*31 is 2015, and adding 1 gives 2016.
        int result = ((contentHash * 31 + Integer.hashCode(this.resId)) * 31 + Integer.hashCode(this.bizId)) * 31;
        int selectedHash = this.selected ? 1 : 0;

        return result + selectedHash;
    }

}
