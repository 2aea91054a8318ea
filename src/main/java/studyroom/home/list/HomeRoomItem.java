/*
 * Models three kinds of list row: a single room widget; a header with an optional recommended
 * widget plus extra widgets; and a newbie header with extra widgets only. Each kind has value
 * equality over its own fields. The shared HomeRoomItemDiffHelper, reachable as companion,
 * compares old and new items kind by kind. One check tests full field equality, and the other
 * tests only the kind and, for single widgets, the room id. A HomeRoomItem subclass other than
 * these three makes both checks throw NoWhenBranchMatchedException.
 */
package studyroom.home.list;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import k.c0.c.m.f.event.RoomWidgetInfoBean;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeRoomItem {
    /**
     * One shared helper with no state serves every comparison.
     */
    @NotNull
    public static final HomeRoomItemDiffHelper companion = new HomeRoomItemDiffHelper(null);

    public HomeRoomItem() {
    }

    /**
     * The marker is ignored; subclasses pass null to reach the no-argument constructor.
     */
    public HomeRoomItem(DefaultConstructorMarker marker) {
        this();
    }

    public static final class HomeRoomBeanItem extends HomeRoomItem {
        @NotNull
        public final RoomWidgetInfoBean bean;

        public HomeRoomBeanItem(@NotNull RoomWidgetInfoBean bean) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(bean, "bean");
            this.bean = bean;
        }

        @NotNull
        public final RoomWidgetInfoBean getBean() {
            return this.bean;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Equal only to another HomeRoomBeanItem with an equal bean; null or any other kind
            // gives false.
            if (this != other) {
                if (other instanceof HomeRoomBeanItem) {
                    HomeRoomBeanItem item = (HomeRoomBeanItem)other;
                    if (Intrinsics.areEqual(this.bean, item.bean)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the bean's own hash, in line with equals, which compares only bean.
            RoomWidgetInfoBean bean = this.bean;
            return bean != null ? bean.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "HomeRoomItem(bean=" + this.bean + ")";
        }
    }

    public static final class HomeRoomRecHeaderItem extends HomeRoomItem {
        @Nullable
        public final RoomWidgetInfoBean recommendedWidget;
        @NotNull
        public final List<RoomWidgetInfoBean> extraItemList;

        /**
         * recommendedWidget may be null; extraItemList may not.
         */
        public HomeRoomRecHeaderItem(@Nullable RoomWidgetInfoBean recommendedWidget, @NotNull List<RoomWidgetInfoBean> extraItemList) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(extraItemList, "extraItemList");
            this.recommendedWidget = recommendedWidget;
            this.extraItemList = extraItemList;
        }

        @NotNull
        public final List<RoomWidgetInfoBean> getExtraItemList() {
            return this.extraItemList;
        }

        @Nullable
        public final RoomWidgetInfoBean getRecommendedWidget() {
            return this.recommendedWidget;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof HomeRoomRecHeaderItem) {
                    HomeRoomRecHeaderItem item = (HomeRoomRecHeaderItem)other;
                    // Both fields must match, and two null recommended widgets count as equal.
                    if (Intrinsics.areEqual(this.recommendedWidget, item.recommendedWidget) && Intrinsics.areEqual(this.extraItemList, item.extraItemList)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RoomWidgetInfoBean widget = this.recommendedWidget;
            // Combines as 31 * widget hash + list hash, with a null widget contributing 0. Widget
            // hash 5 and list hash 7 give 162; no widget with list hash 7 gives 7.
            int result = (widget != null ? widget.hashCode() : 0) * 31;
            List<RoomWidgetInfoBean> list = this.extraItemList;
            return result + (list != null ? list.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "HomeRoomRecHeader(recommendedWidget=" + this.recommendedWidget + ", extraItemList=" + this.extraItemList + ")";
        }
    }

    public static final class HomeRoomNewbieHeaderItem extends HomeRoomItem {
        @NotNull
        public final List<RoomWidgetInfoBean> extraItemList;

        public HomeRoomNewbieHeaderItem(@NotNull List<RoomWidgetInfoBean> extraItemList) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(extraItemList, "extraItemList");
            this.extraItemList = extraItemList;
        }

        @NotNull
        public final List<RoomWidgetInfoBean> getExtraItemList() {
            return this.extraItemList;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof HomeRoomNewbieHeaderItem) {
                    HomeRoomNewbieHeaderItem item = (HomeRoomNewbieHeaderItem)other;
                    // Only the extra list decides equality for this kind.
                    if (Intrinsics.areEqual(this.extraItemList, item.extraItemList)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<RoomWidgetInfoBean> list = this.extraItemList;
            return list != null ? list.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "HomeRoomNewbieHeader(extraItemList=" + this.extraItemList + ")";
        }
    }

    public static final class HomeRoomItemDiffHelper {
        public HomeRoomItemDiffHelper() {
        }

        public HomeRoomItemDiffHelper(DefaultConstructorMarker marker) {
            this();
        }

        // Compares the full data of both items.
        public final boolean areItemsTheSame(@NotNull HomeRoomItem oldItem, @NotNull HomeRoomItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Each branch first requires newItem to be the same kind, so items of different kinds
            // are never the same.
            if (oldItem instanceof HomeRoomBeanItem) {
                if (newItem instanceof HomeRoomBeanItem && Intrinsics.areEqual(((HomeRoomBeanItem)oldItem).getBean(), ((HomeRoomBeanItem)newItem).getBean())) {
                    return true;
                }
            } else if (oldItem instanceof HomeRoomRecHeaderItem) {
                if (newItem instanceof HomeRoomRecHeaderItem) {
                    HomeRoomRecHeaderItem oldHeader = (HomeRoomRecHeaderItem)oldItem;
                    HomeRoomRecHeaderItem newHeader = (HomeRoomRecHeaderItem)newItem;
                    // Extra lists are compared element by element in order, so [a, b] and [b, a]
                    // differ.
                    if (Intrinsics.areEqual(oldHeader.getRecommendedWidget(), newHeader.getRecommendedWidget()) && this.listsEqual(oldHeader.getExtraItemList(), newHeader.getExtraItemList())) {
                        return true;
                    }
                }
            } else {
                if (!(oldItem instanceof HomeRoomNewbieHeaderItem)) {
                    // Reached only by a subclass other than the three declared here.
                    throw new NoWhenBranchMatchedException();
                }

                if (newItem instanceof HomeRoomNewbieHeaderItem && this.listsEqual(((HomeRoomNewbieHeaderItem)oldItem).getExtraItemList(), ((HomeRoomNewbieHeaderItem)newItem).getExtraItemList())) {
                    return true;
                }
            }

            return false;
        }

        // Compares only the identity of both items: the room id for beans, the kind for headers.
        public final boolean areContentsTheSame(@NotNull HomeRoomItem oldItem, @NotNull HomeRoomItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean same;
            if (oldItem instanceof HomeRoomBeanItem) {
                // For single widgets the room id alone decides, so two beans with the same room id
                // but other changed fields still match here.
                same = newItem instanceof HomeRoomBeanItem && ((HomeRoomBeanItem)oldItem).getBean().getRoomId() == ((HomeRoomBeanItem)newItem).getBean().getRoomId();
            } else if (oldItem instanceof HomeRoomRecHeaderItem) {
                // Any two headers of the same kind match, whatever widgets they hold.
                same = newItem instanceof HomeRoomRecHeaderItem;
            } else {
                if (!(oldItem instanceof HomeRoomNewbieHeaderItem)) {
                    throw new NoWhenBranchMatchedException();
                }

                same = newItem instanceof HomeRoomNewbieHeaderItem;
            }

            return same;
        }

        // Element-wise equality of two lists of the same size.
        public final boolean listsEqual(@NotNull List<? extends Object> items, @NotNull List<? extends Object> list) {
            Intrinsics.checkNotNullParameter(items, "$this$listEquals");
            Intrinsics.checkNotNullParameter(list, "list");
            // Size is checked first because zip stops at the shorter list. Without this check, [a]
            // and [a, b] would zip to one equal pair and pass.
            if (items.size() != list.size()) {
                return false;
            }

            List<Pair<Object, Object>> pairs = CollectionsKt.zip(items, list);
            for (Pair<Object, Object> pair : pairs) {
                // areEqual treats two nulls as equal and otherwise calls equals.
                if (!Intrinsics.areEqual(pair.getFirst(), pair.getSecond())) {
                    return false;
                }
            }

            return true;
        }
    }
}
