/*
 * Adds spacing between the items of a grid RecyclerView by setting offsets for each item from its
 * adapter position. The position is split into a column and a row, assuming each item takes one
 * span. The horizontal gap is shared across the columns, and the vertical gap goes above or below
 * rows depending on includeEdge.
 */
package com.bytedance.eh.onlineclass.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int verticalSpacing;
    public final int horizontalSpacing;
    public final boolean isRtl;
    public final boolean includeEdge;

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        int row = position / this.spanCount;
        int columnSpacing;
        // Each column gives up the same total width, and adjacent items end up exactly
        // horizontalSpacing apart. Example with 3 columns and a spacing of 30, left to right:
        // column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. The RTL
        // branch swaps left and right, and integer division truncates uneven spacings.
        if (this.isRtl) {
            columnSpacing = this.horizontalSpacing;
            outRect.left = columnSpacing - (column + 1) * columnSpacing / this.spanCount;
            outRect.right = column * columnSpacing / this.spanCount;
        } else {
            columnSpacing = this.horizontalSpacing;
            outRect.left = column * columnSpacing / this.spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / this.spanCount;
        }
        // With includeEdge, the first row also gets spacing above it and every row gets spacing
        // below. Without it, spacing appears only above rows after the first.
        if (this.includeEdge) {
            if (row == 0) {
                outRect.top = this.verticalSpacing;
            }
            outRect.bottom = this.verticalSpacing;
        } else if (row != 0) {
            outRect.top = this.verticalSpacing;
        }
    }

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean isRtl, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.isRtl = isRtl;
        this.includeEdge = includeEdge;
    }
}
