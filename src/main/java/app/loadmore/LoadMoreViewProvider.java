/*
 * Supplies the load-more footer row for a list adapter: getRootView inflates the footer layout,
 * and each state getter returns the child of that layout that stands for one footer state, looked
 * up by id on the row's holder.
 */
package app.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the load-more footer's states onto views of bralarix_view_load_more. The layout must contain
 * all four ids looked up below.
 */
public final class LoadMoreViewProvider extends BaseLoadMoreView {
    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_load_more_tip);
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shown when the list has no more data to load.
        return holder.getView(R.id.fl_load_more_no_more);
    }

    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A failed load shows the retry container.
        return holder.getView(R.id.ll_load_more_retry);
    }

    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_load_more_loading);
    }

    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the adapter attaches the row itself; passing parent still
        // gives the view the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bralarix_view_load_more, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…load_more, parent, false)");
        return view;
    }
}
