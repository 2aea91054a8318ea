/*
 * Adds a fixed top gap above each RecyclerView item except the one at adapter position 0, so rows
 * are spaced apart with no gap above the first. The gap is in pixels and comes from the
 * constructor, or from 10dp converted with the app's display metrics when the no-argument
 * constructor is used.
 */
package com.fenrozo.business.login.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChildAccountItemDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;

    public ChildAccountItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }


    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A view with no adapter position (-1) is not 0, so it still gets the gap; only position 0
        // returns early with its top offset left unchanged.
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            return;
        }
        outRect.top = this.topSpacing;
    }

    // 10dp converted to pixels
    private static int defaultTopSpacing() {
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics());
    }

    // Bit 0 of mask selects the default spacing instead of the given one
    public ChildAccountItemDecoration(int topSpacing, int mask, DefaultConstructorMarker constructor) {
        // The no-argument constructor passes mask 1, so its topSpacing of 0 is ignored and
        // defaultTopSpacing() is used instead.
        this((mask & 1) != 0 ? defaultTopSpacing() : topSpacing);
    }

    public ChildAccountItemDecoration() {
        this(0, 1, null);
    }
}
