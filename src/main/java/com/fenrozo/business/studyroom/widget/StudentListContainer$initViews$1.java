/*
 * Keeps the owning StudentListContainer's scrollIdle flag in step with the RecyclerView: true once
 * scrolling stops, false while the list is dragged or settling.
 */
package com.fenrozo.business.studyroom.widget;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class StudentListContainer$initViews$1 extends RecyclerView.OnScrollListener {
    /**
     * Must be set before the first scroll event.
     */
    public StudentListContainer container;

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            this.container.scrollIdle = true;
        } else if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.container.scrollIdle = false;
        } else {
            // Any other state leaves the flag unchanged.
            if (i != RecyclerView.SCROLL_STATE_SETTLING) {
                return;
            }
            this.container.scrollIdle = false;
        }
    }
}
