/*
 * Tracks which adapter positions of a RecyclerView with a LinearLayoutManager are visible. View
 * holders that implement ScrollListener are told when they enter or leave that range, and each
 * scroll reports their current leading-edge offset. firstVisible and lastVisible hold the last
 * range that was handled. holders maps each position that got onScrollIn to its holder, so
 * onScrollOut reaches that same holder once the position has left the screen. layoutManager and
 * holders must be assigned before the first scroll; reset() clears the map so a fresh range can be
 * built.
 */
package com.fenrozo.commonbusiness.feed.component;

import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.base.ScrollListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RVScrollInOutListener extends RecyclerView.OnScrollListener {
    public int firstVisible;
    public SparseArray<RecyclerView.ViewHolder> holders;
    public LinearLayoutManager layoutManager;
    public int lastVisible;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void reset() {
        this.holders.clear();
        // -1 means no range yet. If the next range is 0..3, the test 0 <= -1 fails and the
        // end-side branch runs: the out loop only looks up position -1, and positions 0 to 3 all
        // scroll in.
        this.firstVisible = -1;
        this.lastVisible = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.ViewHolder viewHolder;
        super.onScrolled(recyclerView, dx, dy);
        // With an empty adapter nothing runs, including the offset reports.
        if (this.layoutManager.getItemCount() != 0) {
            int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            // Range tracking is skipped when first equals last, which covers a single visible
            // position and both finders returning -1, or when the range has not moved. The offset
            // loop below still runs in that case.
            if (!(findFirstVisibleItemPosition == findLastVisibleItemPosition || (findFirstVisibleItemPosition == this.firstVisible && findLastVisibleItemPosition == this.lastVisible))) {
                int previousFirst = this.firstVisible;
                // This branch runs when both bounds moved toward the start or stayed put. For an
                // old range of 5..9 and a new range of 3..7, positions 3 and 4 scroll in and 8 and
                // 9 scroll out.
                if (findFirstVisibleItemPosition <= previousFirst && findLastVisibleItemPosition <= this.lastVisible) {
                    // Range moved towards the start: items before the old range come in, items after the new range go out
                    if (findFirstVisibleItemPosition < previousFirst || findLastVisibleItemPosition < this.lastVisible) {
                        for (int position = findFirstVisibleItemPosition; position < previousFirst; position++) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                            // Holders that do not implement ScrollListener are never stored, so
                            // they never get in or out events.
                            ScrollListener listener = (ScrollListener) (!(holder instanceof ScrollListener) ? null : holder);
                            if (listener != null) {
                                this.holders.put(position, holder);
                                listener.onScrollIn();
                            }
                        }
                        // Walks from one past the new last position to the old last position,
                        // inclusive. Stored holders are used because these positions may no longer
                        // have attached views.
                        int outPosition = findLastVisibleItemPosition + 1;
                        int previousLast = this.lastVisible;
                        if (outPosition <= previousLast) {
                            while (true) {
                                RecyclerView.ViewHolder holder = this.holders.get(outPosition);
                                ScrollListener listener = (ScrollListener) (!(holder instanceof ScrollListener) ? null : holder);
                                if (listener != null) {
                                    this.holders.delete(outPosition);
                                    listener.onScrollOut();
                                }
                                if (outPosition == previousLast) {
                                    break;
                                }
                                outPosition++;
                            }
                        }
                    }
                } else {
                    // Range moved towards the end: items before the new range go out, items after the old range come in
                    for (int position = previousFirst; position < findFirstVisibleItemPosition; position++) {
                        // Every other combination takes this branch, including a range that grew
                        // at both ends. For an old range of 5..9 and a new range of 7..12,
                        // positions 5 and 6 scroll out and 10 to 12 scroll in.
                        RecyclerView.ViewHolder holder = this.holders.get(position);
                        ScrollListener listener = (ScrollListener) (!(holder instanceof ScrollListener) ? null : holder);
                        if (listener != null) {
                            this.holders.delete(position);
                            listener.onScrollOut();
                        }
                    }
                    // Starts one past the old last position. After reset() that is 0, so the whole
                    // new range scrolls in.
                    int inPosition = this.lastVisible + 1;
                    if (inPosition <= findLastVisibleItemPosition) {
                        while (true) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(inPosition);
                            ScrollListener listener = (ScrollListener) (!(holder instanceof ScrollListener) ? null : holder);
                            if (listener != null) {
                                this.holders.put(inPosition, holder);
                                listener.onScrollIn();
                            }
                            if (inPosition == findLastVisibleItemPosition) {
                                break;
                            }
                            inPosition++;
                        }
                    }
                }
                // The new range is stored only after all events have fired, so the next scroll
                // compares against it.
                this.firstVisible = findFirstVisibleItemPosition;
                this.lastVisible = findLastVisibleItemPosition;
            }
            // Every visible ScrollListener holder gets an offset on every scroll, even when the
            // range did not change.
            for (int position = findFirstVisibleItemPosition; position <= findLastVisibleItemPosition; position++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                ScrollListener listener = (ScrollListener) (!(holder instanceof ScrollListener) ? null : holder);
                if (!(listener == null || (viewHolder = holder) == null)) {
                    // A vertical list reports the decorated top edge and a horizontal one the
                    // decorated left edge; any other orientation reports nothing.
                    if (this.layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                        listener.onIndexChanged(this.layoutManager.getDecoratedTop(viewHolder.itemView));
                    } else if (this.layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        listener.onIndexChanged(this.layoutManager.getDecoratedLeft(viewHolder.itemView));
                    }
                }
            }
        }
    }
}
