/*
 * A feed adapter for the message list that adds a later page of rows after the rows it already
 * holds.
 */
package com.fenrozo.business.msgcenter.list;

import com.fenrozo.commonbusiness.feed.allfeed.AllFeedBaseAdapter;
import app.feed.component.BaseItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MsgAdapter extends AllFeedBaseAdapter {
    public MsgAdapter() {
        super();
    }

    public final void appendItems(@NotNull List<? extends BaseItem> list) {
        // Inserting at the old size and notifying only that range leaves existing rows bound. With
        // 30 rows and 20 new ones, positions 30 to 49 are notified.
        int size = getItemList().size();
        getItemList().addAll(size, list);
        notifyItemRangeInserted(size, list.size());
    }
}
