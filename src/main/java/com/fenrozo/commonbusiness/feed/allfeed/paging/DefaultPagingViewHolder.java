/*
 * Footer row for a paging list that switches between loading, no-more, failed, retry and hidden
 * states. Each visible state sets the row to a fixed 60dp height with 8dp bottom padding, toggles
 * the loading indicator and the fail view, and sets or clears a click listener. In the failed and
 * retry states, a tap switches back to loading and calls retryListener with the recycler view and
 * the holder's type. Subclasses can override the three text getters.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

public class DefaultPagingViewHolder extends AbsPagingViewHolder {
    public TextView tipView;
    public CommonLoadingView loadingView;
    public LinearLayout loadFailView;
    public PagingRecyclerView recyclerView;
    /**
     * May be null; a tap then only switches the footer to loading.
     */
    public PagingRecyclerView.OnLoadMoreListener retryListener;
    /**
     * Pixel sizes computed once in the constructor from the view's display density.
     */
    public int footerHeight;
    public int paddingBottom = 0;

    public DefaultPagingViewHolder(View view, int i, PagingRecyclerView pagingRecyclerView, PagingRecyclerView.OnLoadMoreListener listener) {
        super(view, i);
        this.recyclerView = pagingRecyclerView;
        this.retryListener = listener;
        this.tipView = (TextView) view.findViewById(R.id.tv_tip);
        this.loadingView = (CommonLoadingView) view.findViewById(R.id.loading_layout);
        this.loadFailView = (LinearLayout) view.findViewById(R.id.ll_load_fail);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // In a staggered grid the footer spans all columns instead of sitting in one of them.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        // At density 2.0, 60dp gives 120 px and 8dp gives 16 px.
        this.footerHeight = dpToPx(view.getContext(), 60.0f);
        this.paddingBottom = dpToPx(view.getContext(), 8.0f);
    }

    @Override // com.fenrozo.commonbusiness.feed.allfeed.paging.AbsPagingViewHolder
    public void showNoMore() {
        setViewHeight(this.itemView, this.footerHeight);
        applyPadding();
        this.itemView.setVisibility(View.VISIBLE);
        this.loadingView.setLoading(false);
        this.loadFailView.setVisibility(View.GONE);
        this.tipView.setText(getNoMoreDataText());
        // Tapping the row does nothing in this state.
        this.itemView.setOnClickListener(null);
    }

    @Override // com.fenrozo.commonbusiness.feed.allfeed.paging.AbsPagingViewHolder
    public void showFailed() {
        setViewHeight(this.itemView, this.footerHeight);
        applyPadding();
        this.itemView.setVisibility(View.VISIBLE);
        this.loadingView.setLoading(false);
        this.loadFailView.setVisibility(View.GONE);
        this.tipView.setText(getFailText());
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // showLoading runs before the listener, so the footer shows progress while the
                // next load starts.
                DefaultPagingViewHolder.this.showLoading();
                PagingRecyclerView.OnLoadMoreListener listener = DefaultPagingViewHolder.this.retryListener;
                if (listener != null) {
                    listener.onLoadMore(DefaultPagingViewHolder.this.recyclerView, DefaultPagingViewHolder.this.type);
                }
            }
        });
    }

    @Override // com.fenrozo.commonbusiness.feed.allfeed.paging.AbsPagingViewHolder
    public void showLoading() {
        setViewHeight(this.itemView, this.footerHeight);
        applyPadding();
        this.itemView.setVisibility(View.VISIBLE);
        this.loadingView.setLoading(true);
        this.loadFailView.setVisibility(View.GONE);
        this.tipView.setText(getLoadingText());
        this.itemView.setOnClickListener(null);
        this.loadFailView.setVisibility(View.GONE);
    }

    @Override // com.fenrozo.commonbusiness.feed.allfeed.paging.AbsPagingViewHolder
    public void hide() {
        // The height is set to zero as well as GONE, so the row takes no space.
        setViewHeight(this.itemView, 0);
        this.itemView.setVisibility(View.GONE);
    }

    @Override // com.fenrozo.commonbusiness.feed.allfeed.paging.AbsPagingViewHolder
    public void showRetry() {
        setViewHeight(this.itemView, this.footerHeight);
        applyPadding();
        this.itemView.setVisibility(View.VISIBLE);
        this.loadingView.setLoading(false);
        this.loadFailView.setVisibility(View.VISIBLE);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DefaultPagingViewHolder.this.showLoading();
                PagingRecyclerView.OnLoadMoreListener listener = DefaultPagingViewHolder.this.retryListener;
                if (listener != null) {
                    listener.onLoadMore(DefaultPagingViewHolder.this.recyclerView, DefaultPagingViewHolder.this.type);
                }
            }
        });
    }

    /**
     * Empty text unless a subclass overrides it.
     */
    public String getLoadingText() {
        return "";
    }

    public String getFailText() {
        return "";
    }

    public String getNoMoreDataText() {
        // The text is read through the application context, not the row's own context.
        return BaseApplication.Companion.getContext().getString(R.string.feed_footer_no_more_data);
    }

    public final void applyPadding() {
        this.itemView.setPadding(0, 0, 0, this.paddingBottom);
    }

    public static void setViewHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Does nothing if no layout params are set yet, and avoids a relayout when the height
        // already matches.
        if (layoutParams != null && layoutParams.height != i) {
            layoutParams.height = i;
            view.setLayoutParams(layoutParams);
        }
    }

    public static int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 60dp at density 1.33 is 79.8,
        // plus 0.5 is 80.3, which truncates to 80.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
