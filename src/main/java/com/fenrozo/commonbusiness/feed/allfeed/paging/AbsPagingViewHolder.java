package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The paging row above (type 1) or below (type 2) a paged list, in one of its states: loading,
 * failed (tap to retry), retry, no more data, or hidden.
 */
public abstract class AbsPagingViewHolder extends RecyclerView.ViewHolder {

    /** 1 = the header row (paging up), 2 = the footer row (paging down). */
    public final int type;

    public AbsPagingViewHolder(View view, int type) {
        super(view);
        this.type = type;
    }

    public abstract void showLoading();

    public abstract void showFailed();

    public abstract void showRetry();

    public abstract void showNoMore();

    public abstract void hide();
}
