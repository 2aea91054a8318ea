/*
 * Tracks the first and last visible adapter positions while a RecyclerView scrolls. When scrolling
 * comes to rest, it asks the PagingAdapterDecorator to load more at the top (code 1) or the bottom
 * (code 2). onScrolled refreshes the two position fields, either straight from a
 * LinearLayoutManager or by reducing the per-span arrays of a StaggeredGridLayoutManager with
 * findExtremePosition. onScrollStateChanged only reads those fields, so it acts on whatever the
 * latest onScrolled stored.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PagingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * May be null or swapped through setDecorator; while it is null, idle events trigger no
     * loading.
     */
    public PagingAdapterDecorator decorator;

    /**
     * Both fields start at 0 until the first onScrolled, so an idle event before any scroll
     * already counts as being at the top.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    /**
     * Buffers are allocated once, sized from getSpanCount() at the first staggered scroll, then
     * reused on every later scroll.
     */
    public int[] firstStaggeredPositions;
    public int[] lastStaggeredPositions;

    public PagingScrollListener(PagingAdapterDecorator decorator) {
        this.decorator = decorator;
    }

    public void setDecorator(PagingAdapterDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // With no laid-out children nothing is checked, so an empty or not-yet-laid-out list
            // never requests more data.
            if (childCount > 0) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast throws ClassCastException if this listener is attached to a
                    // RecyclerView that is not a PagingRecyclerView.
                    PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) recyclerView;
                    if (decorator != null) {
                        // 1：已滑到顶部；2：已滑到底部
                        if (firstVisiblePosition <= 0) {
                            decorator.loadMore(pagingRecyclerView, 1);
                        }
                        // With 20 items, the bottom load fires once lastVisiblePosition reaches
                        // 19. If every item fits on screen (positions 0 to 5 of 6), both the top
                        // and bottom loads fire in the same idle event.
                        if (lastVisiblePosition >= itemCount - 1) {
                            decorator.loadMore(pagingRecyclerView, 2);
                        }
                    }

                }
            }
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so grids take this branch too;
        // any other layout manager leaves both fields unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (firstStaggeredPositions == null) {
                firstStaggeredPositions = new int[staggeredLayoutManager.getSpanCount()];
            }
            if (lastStaggeredPositions == null) {
                lastStaggeredPositions = new int[staggeredLayoutManager.getSpanCount()];
            }
            staggeredLayoutManager.findFirstVisibleItemPositions(firstStaggeredPositions);
            staggeredLayoutManager.findLastVisibleItemPositions(lastStaggeredPositions);
            // The smallest first position gives the topmost item and the largest last position
            // gives the bottommost: span firsts [4,3] and lasts [9,10] give 3 and 10.
            firstVisiblePosition = findExtremePosition(firstStaggeredPositions, true);
            lastVisiblePosition = findExtremePosition(lastStaggeredPositions, false);
        }
    }

    /**
     * @param positions 子 Span 位置数组
     * @param isMin     为 true 时查找数组中的最小值，为 false 时查找数组中的最大值
     * @return The largest or minimum value in a staggered child span array
     */
    public final int findExtremePosition(int[] positions, boolean isMin) {
        // Seeds from the first element, so an empty array throws ArrayIndexOutOfBoundsException.
        int extremePosition = positions[0];
        for (int position : positions) {
            if ((isMin && position < extremePosition) || (!isMin && position > extremePosition)) {
                extremePosition = position;
            }
        }
        return extremePosition;
    }
}
