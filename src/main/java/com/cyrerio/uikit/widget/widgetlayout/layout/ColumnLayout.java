/*
 * Switches between a vertical stack and a row of equal-width children, depending on columnNumber.
 * applyColumns rewrites each child's LayoutParams whenever the count is set or a child is added.
 */
package com.cyrerio.uikit.widget.widgetlayout.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lays its visible children out in a number of equal columns: side by side when there are as
 * many columns as children, stacked when there is one column.
 */
public class ColumnLayout extends LinearLayout {
    private int columnNumber = 1;

    public ColumnLayout(@NotNull Context context) {
        this(context, null);
    }

    public ColumnLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyColumns();
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        // Clamped to at least 1, so 0 or -3 give one stacked column. Any value of 2 or more gives
        // the same single row, with each child weighted 1.
        this.columnNumber = Math.max(1, columnNumber);
        applyColumns();
    }

    private void applyColumns() {
        boolean stacked = columnNumber == 1;
        setOrientation(stacked ? VERTICAL : HORIZONTAL);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (stacked) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.weight = 0f;
            } else {
                // Width 0 with weight 1 makes LinearLayout split the row evenly: three children in
                // a 300px row get 100px each.
                params.width = 0;
                params.weight = 1f;
            }
            child.setLayoutParams(params);
        }
        requestLayout();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        applyColumns();
    }
}
