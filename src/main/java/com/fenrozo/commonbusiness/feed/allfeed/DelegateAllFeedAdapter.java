/*
 * Adapter that reads its count and items straight from an ItemProvider; delegate must be set
 * before the RecyclerView queries the adapter, and changes in the provider are not notified from
 * here.
 */
package com.fenrozo.commonbusiness.feed.allfeed;

import app.feed.component.BaseItem;
import app.feed.component.ItemProvider;

import org.jetbrains.annotations.Nullable;

public class DelegateAllFeedAdapter extends AbsAllFeedBaseAdapter {
    public ItemProvider delegate;

    @Override
    public int getItemCount() {
        return delegate.getCount();
    }

    @Nullable
    @Override
    public BaseItem getItem(int i) {
        return delegate.getItem(i);
    }
}
