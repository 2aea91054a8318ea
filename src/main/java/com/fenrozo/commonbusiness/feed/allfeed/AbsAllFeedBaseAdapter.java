/*
 * Maps feed items to view holders through the shared PresenterRegistry. getItemViewType asks the
 * registry for a view type per item. onCreateViewHolder asks it for a holder of that type, falls
 * back to an EmptyFeedViewPresenter, and hands every holder the controlMap as extras. Subclasses
 * supply the data by implementing getItem and getItemCount. Bind, attach, detach and recycle
 * events are forwarded to the holder's own lifecycle methods, and holder creation and binding are
 * timed in SectionTracer sections.
 */
package com.fenrozo.commonbusiness.feed.allfeed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.trace.SectionTracer;
import app.feed.component.BaseItem;
import app.feed.component.PresenterRegistry;

import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All Feed 的 Adapter 基类, 如果需要 DiffUtil , 选择用AllFeedBaseAdapter
 */
public abstract class AbsAllFeedBaseAdapter extends RecyclerView.Adapter<AllFeedViewHolder<BaseItem>> {

    /**
     * Extras handed to each holder at creation; if the field is reassigned, holders already
     * created keep the map they were given.
     */
    @NotNull
    public Map<Class<?>, ? extends Object> controlMap;

    /**
     * Takes an adapter position and may return null, which is passed unchanged to the registry and
     * to the holder's bind calls.
     */
    @Nullable
    public abstract BaseItem getItem(int position);

    public AbsAllFeedBaseAdapter() {
        // Defaults to an empty map so holders always receive non-null extras.
        this(Collections.<Class<?>, Object>emptyMap());
    }

    public AbsAllFeedBaseAdapter(@NotNull Map<Class<?>, ? extends Object> controlMap) {
        this.controlMap = controlMap;
    }

    /**
     * Final so the view type always comes from the registry and matches the type
     * onCreateViewHolder later asks the registry to build.
     */
    @Override
    public final int getItemViewType(int i) {
        PresenterRegistry presenterRegistry = PresenterRegistry.INSTANCE;
        BaseItem item = getItem(i);
        return presenterRegistry.getViewType(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public AllFeedViewHolder<BaseItem> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        SectionTracer.INSTANCE.beginSection("AbsAllFeedBaseAdapterOnCreateViewHolder");
        AllFeedViewHolder<BaseItem> holder = PresenterRegistry.INSTANCE.createViewHolder(parent, viewType);
        // When the registry returns no holder, a blank holder is used so RecyclerView never
        // receives null.
        if (holder == null) {
            holder = new EmptyFeedViewPresenter(parent);
        }
        holder.setExtras(controlMap);
        // Closes the section opened above; the two calls must stay paired.
        SectionTracer.INSTANCE.endSection();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull AllFeedViewHolder<BaseItem> holder, int position) {
        SectionTracer.INSTANCE.beginSection("AbsAllFeedBaseAdapterOnBindViewHolder");
        // A full bind with an empty payload list, then the position-aware bind; getItem is looked
        // up separately for each call.
        holder.bind(getItem(position), new ArrayList());
        AllFeedViewHolder.bindAtPosition$default(holder, position, getItem(position), null, 4, null);
        SectionTracer.INSTANCE.endSection();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull AllFeedViewHolder<BaseItem> holder, int position, @NotNull List<Object> payloads) {
        SectionTracer.INSTANCE.beginSection("AbsAllFeedBaseAdapterOnBindViewHolder");
        // Payloads from partial updates, such as the DiffUtil dispatch in AllFeedBaseAdapter,
        // reach the holder unchanged; an empty list asks for a full rebind.
        holder.bind(getItem(position), payloads);
        holder.bindAtPosition(position, getItem(position), payloads);
        SectionTracer.INSTANCE.endSection();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(@NotNull AllFeedViewHolder<BaseItem> holder) {
        super.onViewDetachedFromWindow(holder);
        // The superclass runs first, then the holder is told it left the window.
        holder.detach();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(@NotNull AllFeedViewHolder<BaseItem> holder) {
        super.onViewAttachedToWindow(holder);
        holder.attach();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(@NotNull AllFeedViewHolder<BaseItem> holder) {
        super.onViewRecycled(holder);
        // recycle runs before unbind, so holder cleanup still sees its bound state.
        holder.recycle();
        holder.unbind();
    }
}
