package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that pages: set up with initPaging, it asks its OnPagingListener for the next page
 * when a scroll stops at the top (direction 1) or the bottom (direction 2) of the list, and shows the
 * paging state in a row at that end (see PagingAdapterDecorator). The owner reports each page's end
 * with onPagingFinished, onPagingFailed or onNoMore.
 */
public class PagingRecyclerView extends RecyclerView {

    public interface OnPagingListener {
        void onPaging(@Nullable PagingRecyclerView pagingRecyclerView, int direction);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(PagingRecyclerView pagingRecyclerView, int direction);
    }

    private OnPagingListener onPagingListener;
    private PagingAdapterDecorator decorator;
    private PagingScrollListener scrollListener;
    private boolean pagingEnabled;

    public PagingRecyclerView(Context context) {
        super(context);
    }

    public PagingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PagingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns paging on: the adapter set from now on gets the paging rows, scroll stops ask for pages. */
    public void initPaging() {
        pagingEnabled = true;
        if (scrollListener == null) {
            scrollListener = new PagingScrollListener(decorator);
            addOnScrollListener(scrollListener);
        }
        Adapter current = getAdapter();
        if (current != null && !(current instanceof PagingAdapterDecorator)) {
            setAdapter(current);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (pagingEnabled && adapter != null && !(adapter instanceof PagingAdapterDecorator)) {
            decorator = new PagingAdapterDecorator(this, adapter);
            if (scrollListener != null) {
                scrollListener.setDecorator(decorator);
            }
            super.setAdapter(decorator);
        } else {
            super.setAdapter(adapter);
        }
    }

    public void setOnPagingListener(@Nullable OnPagingListener listener) {
        this.onPagingListener = listener;
    }

    @Nullable
    public OnPagingListener getOnPagingListener() {
        return onPagingListener;
    }

    public void setPagingState(boolean canPagingUp, boolean canPagingDown) {
        if (decorator != null) {
            decorator.setPagingState(canPagingUp, canPagingDown);
        }
    }

    public void onPagingFinished(int direction) {
        if (decorator != null) {
            decorator.onPagingFinished(direction);
        }
    }

    public void onPagingFailed(int direction) {
        if (decorator != null) {
            decorator.onPagingFailed(direction);
        }
    }

    public void onNoMore(int direction) {
        if (decorator != null) {
            decorator.onNoMore(direction);
        }
    }
}
