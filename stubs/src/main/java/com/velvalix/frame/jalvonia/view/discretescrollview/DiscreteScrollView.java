/*
 * Stands in with a plain RecyclerView, a horizontal LinearLayoutManager and a PagerSnapHelper;
 * current changes only when scrolling goes idle (first fully visible card) or on
 * smoothScrollToPosition, and each scroll gives the transformer every child's distance from the
 * centre in child widths.
 */
package com.velvalix.frame.jalvonia.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sdk.diandu.core.app.widget.scroll.transform.ItemTransformer;

/**
 * Stand-in for the DiscreteScrollView card scroller the app carries in its package (the library is
 * served by no registry the build reaches): a RecyclerView that shows one card at a time, snaps to
 * the nearest card and tells its listeners when a scroll starts and ends; setCanScroll(false) stops
 * touch scrolling (the evaluation page does so while a card records).
 */
public class DiscreteScrollView extends RecyclerView {

    /** Told about scrolls between cards. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /**
         * This stub never calls onScroll; the library calls it while the cards move.
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    private final LinearLayoutManager layout;
    private ItemTransformer transformer;
    private boolean canScroll = true;
    private int current;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layout);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ViewHolder holder = getViewHolder(current);
                if (newState == SCROLL_STATE_DRAGGING && holder != null) {
                    for (ScrollStateChangeListener l : new ArrayList<>(listeners)) {
                        l.onScrollStart(holder, current);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    int first = layout.findFirstCompletelyVisibleItemPosition();
                    if (first != NO_POSITION) {
                        current = first;
                    }
                    ViewHolder now = getViewHolder(current);
                    if (now != null) {
                        for (ScrollStateChangeListener l : new ArrayList<>(listeners)) {
                            l.onScrollEnd(now, current);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransform();
            }
        });
    }

    public void setOrientation(sdk.diandu.core.app.widget.scroll.Orientation orientation) {
        layout.setOrientation(orientation == sdk.diandu.core.app.widget.scroll.Orientation.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Empty in this stub; in the library it lets a fling pass over several cards.
     */
    public void setSlideOnFling(boolean slideOnFling) {
    }

    public void setSlideOnFlingThreshold(int threshold) {
    }

    /**
     * Ignored here; the library uses it as the duration of the snap to a card.
     */
    public void setItemTransitionTimeMillis(int millis) {
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        View view = layout.findViewByPosition(position);
        return view == null ? null : getChildViewHolder(view);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        current = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return canScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return canScroll && super.onTouchEvent(e);
    }

    private void applyTransform() {
        if (transformer == null) {
            return;
        }
        int centre = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            transformer.transformItem(child, (childCentre - centre) / width);
        }
    }
}
