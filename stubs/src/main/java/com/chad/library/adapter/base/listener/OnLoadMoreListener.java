// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) callback that asks for the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
