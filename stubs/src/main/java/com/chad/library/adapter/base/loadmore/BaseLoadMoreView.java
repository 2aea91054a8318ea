// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) load-more footer view; the app's
// LoadMoreViewProvider subclasses it under the shrunk name k.k.a.a.a.h.BaseLoadMoreView, whose short method names
// are kept: a = the load-complete tip, b = the no-more (end) view, c = the retry (fail) view, d = the loading view.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {

    public abstract View getRootView(ViewGroup parent);

    public abstract View a(BaseViewHolder holder);

    public abstract View b(BaseViewHolder holder);

    public abstract View c(BaseViewHolder holder);

    public abstract View d(BaseViewHolder holder);
}
