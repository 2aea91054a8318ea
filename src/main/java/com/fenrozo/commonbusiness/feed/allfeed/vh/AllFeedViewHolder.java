/*
 * Generic base ViewHolder that keeps the bound BaseItem and forwards view lifecycle events to it
 * as a BaseComponent. bind sets the bound flag and the item, then runs bindItem, whose default
 * calls onItemBound. unbind runs onUnbind once and clears the flag. attach, detach, recycle,
 * bindAtPosition, onScrollIn, onScrollOut and onIndexChanged forward to the item only when it is
 * non-null and isActive() returns true. Subclasses customise behaviour by overriding bindItem,
 * onItemBound and onUnbind.
 */
package com.fenrozo.commonbusiness.feed.allfeed.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.feed.component.BaseItem;
import app.feed.base.BaseComponent;
import app.feed.base.ScrollListener;
import app.feed.base.Trackable;
import app.trace.SectionTracer;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 所有列表item的带重载函数的泛型ViewHolder基类
 */
public abstract class AllFeedViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder implements LayoutContainer, Trackable, ScrollListener {

    /**
     * Set by bind and cleared by unbind. bindAtPosition does not set it, so calling unbind after
     * only bindAtPosition skips onUnbind.
     */
    public boolean bound;

    @Nullable
    public T item;

    @NotNull
    public final Context context;

    public AllFeedViewHolder(@NotNull View view) {
        super(view);
        // The context comes from itemView once, at construction.
        Context viewContext = this.itemView.getContext();
        this.context = viewContext;
    }

    // Kotlin 默认参数桥接：mask 第 3 位为 1 时 payloads 取默认值 null
    public static void bindAtPosition$default(AllFeedViewHolder holder, int position, BaseItem item, List payloads, int mask, Object marker) {
        // A non-null marker is rejected rather than ignored.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBind");
        }
        // Only bit value 4 matters: mask 5 still passes null because 5 & 4 = 4, while mask 1
        // passes the given payloads.
        holder.bindAtPosition(position, item, (mask & 4) != 0 ? null : payloads);
    }

    public void bind(@Nullable T item, @NotNull List<Object> payloads) {
        // The flag and item are set before bindItem, so overrides already see the new item through
        // getItem().
        this.bound = true;
        this.item = item;
        this.bindItem(item, payloads);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final T getItem() {
        return this.item;
    }

    public void attach() {
        T current = this.item;
        if (current != null) {
            // 仅在 item 处于激活状态时才转发给组件
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                View view = this.itemView;
                component.attachView(view);
            }
        }
    }

    public void detach() {
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                component.detachView();
            }
        }
    }

    public void recycle() {
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                // recycle forwards exactly like detach and keeps the item reference.
                component.detachView();
            }
        }
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    public final void unbind() {
        if (this.bound) {
            // The flag is cleared before onUnbind runs, so repeated unbind calls invoke onUnbind
            // only once per bind; the trace section brackets only onUnbind.
            this.bound = false;
            SectionTracer.INSTANCE.beginSection("AllFeedViewHolder unbind");
            this.onUnbind();
            SectionTracer.INSTANCE.endSection();
        }
    }

    public final void bindAtPosition(int position, @Nullable T item, @Nullable List<Object> payloads) {
        // The item is replaced even when null or inactive, and later forwarding uses the new item.
        // For an active item, attachView runs before onPositionChanged.
        this.item = item;
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                View view = this.itemView;
                component.attachView(view);
                component.onPositionChanged(position);
            }
        }
    }

    public final void setExtras(@Nullable Map<Class<?>, ? extends Object> extras) {
    }

    @Override
    public void onScrollIn() {
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                component.onScrollIn();
            }
        }
    }

    @Override
    public void onScrollOut() {
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
               component.onScrollOut();
            }
        }
    }

    @Override
    public void onIndexChanged(int position) {
        T current = this.item;
        if (current != null) {
            T active = current.isActive() ? current : null;
            if (active != null) {
                BaseComponent component = active;
                component.onIndexChanged(position);
            }
        }
    }

    public final void setParentGroup(@Nullable ViewGroup parent) {
    }

    /**
     * The default ignores payloads and passes only the item to onItemBound.
     */
    public void bindItem(@Nullable T item, @NotNull List<Object> payloads) {
        this.onItemBound(item);
    }

    public void onItemBound(@Nullable T item) {
    }

    public void onUnbind() {
    }


}
