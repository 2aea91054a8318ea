/*
 * Keeps feed items in a mutable list and applies new lists either as a full refresh or as a
 * DiffUtil diff dispatched as fine-grained change events. The items list is the adapter's only
 * data source, and getItems and getItemList return that same live list, not a copy.
 */
package com.fenrozo.commonbusiness.feed.allfeed;

import androidx.recyclerview.widget.DiffUtil;

import app.feed.component.BaseItem;
import app.feed.component.UpdateType;

import com.fenrozo.commonbusiness.feed.allfeed.utils.FeedItemsDiffCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All Feed 的 Adapter 基类, 如果需要 DiffUtil , 选择用AllFeedBaseAdapter
 */
public class AllFeedBaseAdapter extends AbsAllFeedBaseAdapter {

    @NotNull
    public List<BaseItem> items = new ArrayList<>();

    @Override
    @Nullable
    public BaseItem getItem(int position) {
        return items.get(position);
    }

    public AllFeedBaseAdapter() {
        this(Collections.<Class<?>, Object>emptyMap());
    }

    public AllFeedBaseAdapter(@NotNull Map<Class<?>, ? extends Object> controlMap) {
        super(controlMap);
    }

    public void updateItems(@Nullable List<? extends BaseItem> newItems) {
        // Defaults to the diff-based update.
        updateItems(newItems, UpdateType.PartUpdate);
    }

    public void updateItems(@Nullable List<? extends BaseItem> newItems, @NotNull UpdateType updateType) {
        // Null is treated as an empty list, so the adapter ends up empty.
        if (newItems == null) {
            newItems = new ArrayList<>();
        }
        // Copies are taken before items is overwritten, so the diff compares the previous contents
        // with the new ones even if the caller later changes its own list.
        List oldItems = new ArrayList(this.items);
        List newItemList = new ArrayList(newItems);
        // items is replaced before notifying because dispatched updates make RecyclerView read the
        // new count and items.
        this.items.clear();
        this.items.addAll(newItems);
        switch (updateType) {
            case FullUpdate:
                notifyDataSetChanged();
                break;
            case PartUpdate:
                // With detectMoves true, reordered items are reported as moves instead of remove
                // and insert pairs.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeedItemsDiffCallback(newItemList, oldItems), true);
                diffResult.dispatchUpdatesTo(this);
                break;
            // Any other update type replaces the data without notifying the adapter.
            default:
                break;
        }
    }

    @NotNull
    public final List<BaseItem> getItems() {
        return this.items;
    }
    @NotNull
    public final List<BaseItem> getItemList() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
