/*
 * ViewHolder base for feed items with an extra type parameter C. It records the runtime class of
 * the first non-null item it is bound to, after the base bind has run.
 */
package com.fenrozo.commonbusiness.feed.allfeed.vh;

import android.view.View;

import java.util.List;

import app.feed.component.BaseItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AllFeedControlViewHolder<T extends BaseItem, C> extends AllFeedViewHolder<T> {

    public Class<?> boundItemClass;

    public AllFeedControlViewHolder(@NotNull View view) {
        super(view);
    }

    /**
     * @param item 可能为null
     */
    @Override
    public void bind(@Nullable T item, @NotNull List<Object> payloads) {
        super.bind(item, payloads);
        // Only the first non-null item sets the class; later binds of another class leave it
        // unchanged.
        if (boundItemClass == null && item != null) {
            boundItemClass = item.getClass();
        }
    }
}
