/*
 * Backs a RecyclerView list of selectable profile options, where every row uses the one layout
 * held in the viewType field. onCreateViewHolder inflates that layout and picks the matching
 * holder subclass, handing it the shared items list. onBindViewHolder then gives the holder the
 * current listener and lets the holder draw its own row and wire its clicks. Holders report taps
 * back through OnItemClickListener with a row position.
 */
package com.fenrozo.business.login.userinfo.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseProfileSelectAdapter extends RecyclerView.Adapter<BaseProfileSelectViewHolder> {
    /**
     * Passed to every holder by reference, so holders already created see later changes to this
     * list; it must be non-null whenever the item count is read.
     */
    @NotNull
    public List<Object> items;
    /**
     * Layout resource id used for all rows; it serves both as the view type and as the layout to
     * inflate.
     */
    public int viewType;
    @Nullable
    public Context context;
    public BaseProfileSelectAdapter.OnItemClickListener listener;

    @Override
    public void onBindViewHolder( @NotNull BaseProfileSelectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Set on every bind, so a recycled holder always reports to the adapter's current
        // listener, even when that listener is null.
        holder.setListener(this.listener);
        holder.onBindItem(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow( @NotNull BaseProfileSelectViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled( @NotNull BaseProfileSelectViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(this.items);
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    @NotNull
    public BaseProfileSelectViewHolder onCreateViewHolder( @NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching and leaves attachment to RecyclerView; context must be set
        // before any holder is created.
        View view = LayoutInflater.from(this.context).inflate(viewType, parent, false);
        BaseProfileSelectViewHolder holder;
        if (viewType == R.layout.login_common_board_select_item) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ProfileBoardSelectViewHolder(view, this.items);
        } else if (viewType == R.layout.login_common_class_select_item) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ProfileClassSelectViewHolder(view, this.items);
        } else if (viewType == R.layout.login_common_language_select_item) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ProfileLanguageSelectViewHolder(view, this.items);
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new ProfileBoardSelectViewHolder(view, this.items);
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow( @NotNull BaseProfileSelectViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
