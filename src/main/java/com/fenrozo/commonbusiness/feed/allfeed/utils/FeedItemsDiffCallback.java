/*
 * DiffUtil callback for two BaseItem lists, indexed by the old and new positions DiffUtil passes
 * in. Two entries are the same item when both are null, or when they share the exact runtime class
 * and old.accepts(new) is true. Their contents are the same when they are one reference or
 * old.matches(new) is true. The change payload is old.computeDiff(new) when both are non-null.
 */
package com.fenrozo.commonbusiness.feed.allfeed.utils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.feed.component.BaseItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedItemsDiffCallback extends DiffUtil.Callback {

    public final List<BaseItem> newItems;
    public final List<BaseItem> oldItems;

    public FeedItemsDiffCallback(@NotNull List<? extends BaseItem> newList, @NotNull List<? extends BaseItem> oldList) {
        super();
        // The casts do not copy the lists, so changes made to either list while the diff runs are
        // seen by the callback.
        this.newItems = (List<BaseItem>)newList;
        this.oldItems = (List<BaseItem>)oldList;
    }

    public final boolean isContentSame(BaseItem oldItem, BaseItem baseItem) {
        boolean result;
        if (oldItem == baseItem) {
            result = true;
        } else {
            // A null old item paired with a non-null new one gives false; a non-null old item
            // paired with a null new one is left to matches.
            result = oldItem != null && oldItem.matches(baseItem);
        }

        return result;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isContentSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return isItemSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    public final boolean isItemSame(BaseItem oldItem, BaseItem newItem) {
        // Classes must be equal, not merely related, so a subclass instance never matches its
        // parent class's item even if accepts would agree.
        return (oldItem == null || newItem == null) ? (oldItem == newItem) : (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && oldItem.accepts(newItem));
    }

    public final Object getChangePayloadOf(BaseItem oldItem, BaseItem newItem) {
        // A null result gives DiffUtil no partial-change payload for that pair.
        return (oldItem == null || newItem == null) ? null : oldItem.computeDiff(newItem);
    }

    @Override
    @Nullable
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return getChangePayloadOf(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

}
