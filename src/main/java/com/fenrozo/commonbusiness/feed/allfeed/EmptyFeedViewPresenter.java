/*
 * Placeholder holder backed by an empty Space view, used when the registry creates no holder;
 * binding and unbinding do nothing.
 */
package com.fenrozo.commonbusiness.feed.allfeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import java.util.List;

import app.feed.component.BaseItem;

import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFeedViewPresenter extends AllFeedViewHolder<BaseItem> {
    public EmptyFeedViewPresenter(@NotNull ViewGroup viewGroup) {
        // Space draws nothing, so the row only takes up the room its layout params give it.
        super(new Space(viewGroup.getContext()));
    }

    @Override
    @Nullable
    public View getContainerView() {
        return itemView;
    }

    @Override
    public void onUnbind() {
    }

    @Override
    public void bindItem(@Nullable BaseItem baseItem, @NotNull List<Object> payloads) {
    }
}
