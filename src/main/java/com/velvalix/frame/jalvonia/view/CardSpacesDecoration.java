/*
 * Gives every RecyclerView item spacing px on the left and right and 5 px above and below;
 * neighbouring offsets add, so adjacent items sit 2 × spacing or 10 px apart.
 */
package com.velvalix.frame.jalvonia.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardSpacesDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public CardSpacesDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = 5;
        outRect.top = 5;
    }

}
