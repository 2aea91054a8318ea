/*
 * Immutable record of an item type, a widget item and a position, with value-based equality,
 * hashing and text form.
 */
package app.studyroom.update;

import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final int itemType;
    @NotNull
    public final RoomWidgetInfoBean item;
    public final int position;

    public UpdateInfo(int itemType, @NotNull RoomWidgetInfoBean item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.itemType = itemType;
        this.item = item;
        this.position = position;
    }

    @NotNull
    public final RoomWidgetInfoBean getItem() {
        return this.item;
    }

    /**
     * The same reference is equal at once. Otherwise the other object must be an UpdateInfo whose
     * type, item and position all match, with the items compared through areEqual.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateInfo) && this.itemType == ((UpdateInfo) obj).itemType && Intrinsics.areEqual(this.item, ((UpdateInfo) obj).item) && this.position == ((UpdateInfo) obj).position;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. For example, itemType 1, an item hash h and
        // position 2 give (1*31 + h)*31 + 2; a null item counts as 0.
        int hashCode = Integer.hashCode(this.itemType) * 31;
        RoomWidgetInfoBean roomWidgetInfoBean = this.item;
        return ((hashCode + (roomWidgetInfoBean != null ? roomWidgetInfoBean.hashCode() : 0)) * 31) + Integer.hashCode(this.position);
    }

    @Override
    @NotNull
    public String toString() {
        // Text form lists all three fields in declaration order, with the item shown through its
        // own toString.
        return "UpdateInfo(itemType=" + this.itemType + ", item=" + this.item + ", position=" + this.position + ")";
    }
}
