/*
 * Grid layout manager for paging lists that logs layout exceptions instead of letting them
 * propagate, and runs smooth scrolls through a slower custom scroller.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.Nullable;

public class PagingGridLayoutManager extends GridLayoutManager {
    protected PagingGridLayoutManager() {
        // Built with a span count of one.
        super(null, 1);
    }

    /**
     * 布局出错时只记录日志, 不抛出异常
     */
    @Override
    public void onLayoutChildren(@Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Only the exception message is logged; the rest of the superclass's layout pass is
            // skipped for this call.
            Logger.e("PagingLinearLayoutManager", "LayoutError：" + e.getMessage());
        }
    }

    /**
     * 使用较慢的滚动速度平滑滚动到目标位置
     */
    @Override
    public void smoothScrollToPosition(@Nullable RecyclerView recyclerView, @Nullable RecyclerView.State state, int position) {
        // The scroller takes its context from the recycler view that was passed in.
        Context context = recyclerView.getContext();

        RecyclerView.SmoothScroller smoothScroller =
                new PagingGridLayoutManager$smoothScrollToPosition$smoothScroller$1(recyclerView, context);
        // The target is an adapter position; startSmoothScroll stops any smooth scroll already
        // running before starting this one.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
