/*
 * Spaces the items of a RecyclerView by giving each item a right gap of space pixels, plus a left
 * gap of the same size for the item at adapter position 0.
 */
package com.fenrozo.business.profile.classmate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = this.space;
        // In a horizontal list this makes the leading edge match the gaps between items. A view
        // with no adapter position (-1) gets no left gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.space;
        }
    }
}
