/*
 * Supplies the list adapter's load-more footer. getRootView inflates one layout, and each state
 * getter picks a child of that layout by id for the complete, loading, failed and no-more states.
 */
package app.classmate.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义加载更多
 */
public final class LoadMoreViewProvider extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        // Each getter looks its view up on the holder built from getRootView's layout, so the
        // layout and these four ids must change together.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.fl_load_more_tip);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.fl_load_more_loading);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.ll_load_more_retry);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.fl_load_more_no_more);
    }

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the adapter adds the footer to the parent itself. The
        // parent is used only for its context and layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.classmate_view_load_more, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare…load_more, parent, false)");
        return itemView;
    }

}
