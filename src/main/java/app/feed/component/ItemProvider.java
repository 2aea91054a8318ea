/*
 * Reports how many items there are and looks one up by position; getItem may return null.
 */
package app.feed.component;

import org.jetbrains.annotations.Nullable;

public interface ItemProvider {
    int getCount();

    @Nullable
    BaseItem getItem(int position);
}
