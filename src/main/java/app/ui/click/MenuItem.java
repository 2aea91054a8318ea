/*
 * Holds one menu entry as fixed values: an id, the view that shows it, a title and an optional
 * icon. equals and hashCode both use all four fields, so two entries with the same id but
 * different views or icons are not equal. View and icon comparisons rely on those objects' own
 * equals.
 */
package app.ui.click;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuItem {
    public final int itemId;
    @NotNull
    public final View menuItemView;
    @NotNull
    public final CharSequence itemTitle;
    @Nullable
    public final Drawable itemIcon;

    public MenuItem(int itemId, @NotNull View menuItemView, @NotNull CharSequence itemTitle,
                    @Nullable Drawable itemIcon) {
        this.itemId = itemId;
        this.menuItemView = menuItemView;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }

    @Nullable
    public final Drawable getItemIcon() {
        return itemIcon;
    }

    @NotNull
    public final CharSequence getItemTitle() {
        return itemTitle;
    }

    @NotNull
    public final View getMenuItemView() {
        return menuItemView;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem)) {
            return false;
        }
        MenuItem other = (MenuItem) o;
        return itemId == other.itemId
                && Objects.equals(menuItemView, other.menuItemView)
                && Objects.equals(itemTitle, other.itemTitle)
                && Objects.equals(itemIcon, other.itemIcon);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, and a null field adds
        // 0. For example, if itemId is 2 and every other field hashes to 0, the result is
        // 2*31*31*31 = 59582.
        int result = Integer.hashCode(itemId) * 31;
        result = (result + (menuItemView != null ? menuItemView.hashCode() : 0)) * 31;
        result = (result + (itemTitle != null ? itemTitle.hashCode() : 0)) * 31;
        return result + (itemIcon != null ? itemIcon.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The view and the icon appear through their own toString, and a null icon prints as
        // "null".
        return "MenuItem(itemId=" + itemId + ", menuItemView=" + menuItemView + ", itemTitle=" + itemTitle
                + ", itemIcon=" + itemIcon + ")";
    }
}
