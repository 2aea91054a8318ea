// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) load-more module of an adapter that
// implements LoadMoreModule: it keeps the paging state and, with auto load on, asks its listener for the next page
// when the last row is bound while the state is "complete" (more pages wait). It draws no footer row: the footer
// view is kept but not shown.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class BaseLoadMoreModule {
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_COMPLETE;
    private boolean autoLoadMore = true;
    private BaseLoadMoreView loadMoreView;
    private OnLoadMoreListener listener;

    public void setLoadMoreView(BaseLoadMoreView view) {
        this.loadMoreView = view;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void loadMoreComplete() {
        loadMoreStatus = STATUS_COMPLETE;
    }

    public void loadMoreLoading() {
        loadMoreStatus = STATUS_LOADING;
    }

    public void loadMoreFail() {
        loadMoreStatus = STATUS_FAIL;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone would hide the footer, which this stand-in does not draw. */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = STATUS_END;
    }

    /** Called by the adapter when it binds a row; the last row starts the next page. */
    public void autoLoadMore(int position, int itemCount) {
        if (autoLoadMore && listener != null && loadMoreStatus == STATUS_COMPLETE && position >= itemCount - 1) {
            loadMoreStatus = STATUS_LOADING;
            listener.onLoadMore();
        }
    }
}
