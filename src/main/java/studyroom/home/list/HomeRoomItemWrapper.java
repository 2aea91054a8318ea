/*
 * Wraps a HomeRoomItem with an integer item type for a multi-type list adapter, and fixes the
 * item's span size once, at construction.
 */
package studyroom.home.list;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRoomItemWrapper implements MultiItemEntity {
    /**
     * Returned by getItemType, and it alone decides spanSize.
     */
    public final int type;
    @NotNull
    public final HomeRoomItem itemData;
    public final int spanSize;

    static {
        new HomeRoomItemWrapperCompanion((DefaultConstructorMarker)null);
    }

    @Override
    public int getItemType() {
        return this.type;
    }

    public HomeRoomItemWrapper(int type, @NotNull HomeRoomItem itemData) {
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        this.type = type;
        this.itemData = itemData;
        // getItemType reads this.type, so type must be assigned above. Otherwise it would read 0
        // and always yield span 1.
        int itemType = this.getItemType();
        int span;
        // item types 1 and 2 span two columns, all others one
        if (itemType == 0 || itemType != 1 && itemType != 2) {
            span = 1;
        } else {
            span = 2;
        }

        // For example, type 0 or 3 gives 1 and type 2 gives 2. The value cannot change afterwards,
        // since type is final.
        this.spanSize = span;
    }

    @NotNull
    public final HomeRoomItem getItemData() {
        return this.itemData;
    }

    public final int getSpanSize() {
        return this.spanSize;
    }

    public static final class HomeRoomItemWrapperCompanion {
        public HomeRoomItemWrapperCompanion() {
        }

        public HomeRoomItemWrapperCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
