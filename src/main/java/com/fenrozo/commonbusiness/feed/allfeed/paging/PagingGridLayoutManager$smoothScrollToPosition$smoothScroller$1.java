/*
 * Smooth scroller used by PagingGridLayoutManager that moves at a fixed 150 ms for each inch of
 * travel.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class PagingGridLayoutManager$smoothScrollToPosition$smoothScroller$1 extends LinearSmoothScroller {
    public PagingGridLayoutManager$smoothScrollToPosition$smoothScroller$1(RecyclerView recyclerView, Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(@NotNull DisplayMetrics displayMetrics) {
        // 每英寸 150 毫秒, 比默认速度慢
        return 150.0f / displayMetrics.densityDpi;
    }
}
