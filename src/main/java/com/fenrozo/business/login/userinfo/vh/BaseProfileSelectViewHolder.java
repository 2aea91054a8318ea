/*
 * Holds what every profile option holder shares: the items list from the adapter, the click
 * listener set on each bind, and the row view exposed as the LayoutContainer root. Subclasses
 * implement onBindItem to draw one position.
 */
package com.fenrozo.business.login.userinfo.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseProfileSelectViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public abstract void onBindItem(@NotNull RecyclerView.ViewHolder holder, int position);
    @Nullable
    public List<? extends Object> items;
    /**
     * Stays null until the adapter's onBindViewHolder calls setListener.
     */
    @Nullable
    public BaseProfileSelectAdapter.OnItemClickListener listener;

    public final void setListener(@Nullable BaseProfileSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final List<Object> getItems() {
        // Casts the stored wildcard list so subclasses can index it as plain objects.
        return (List)this.items;
    }

    @Nullable
    public final BaseProfileSelectAdapter.OnItemClickListener getListener() {
        return this.listener;
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    public BaseProfileSelectViewHolder(@NotNull View itemView, @Nullable List<? extends Object> items) {
        super(itemView);
        this.items = items;
    }
}
