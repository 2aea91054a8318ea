/*
 * Lays children out left to right in wrapping rows and pulls each one back by overlapWidth so
 * neighbours overlap. Children come from the views list: setViewList and setOneView edit that
 * list, and refreshViews replaces all children with it. onMeasure sizes the rows from measured
 * sizes plus margins. onLayout splits the rows again and places the children, in reverse order
 * within each row when reverseFlag is set. rows and rowHeights hold the split for the current
 * layout pass.
 */
package com.cyrerio.uikit.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 子View重叠展示
 *
 */
public class StackLayout extends ViewGroup {
    /**
     * Source list for the children. getViewCount reports its size, which differs from
     * getChildCount if children are added with addView directly.
     */
    public List<View> views = new ArrayList<>();
    public boolean reverseFlag = false;
    /**
     * Cleared and rebuilt on each onLayout. Entries match rowHeights by index.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();
    /**
     * Pixels each child is pulled left over its predecessor, 8dp by default.
     */
    public int overlapWidth;

    public StackLayout(Context context) {
        super(context);
        initOverlap(context);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlap(context);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlap(context);
    }

    public final void initOverlap(Context context) {
        overlapWidth = dpToPx(context, 8);
    }

    /**
     * applyDimension scales by display density and the cast truncates. For example, 8dp at density
     * 2.75 gives 22, and at 1.5 gives 12.
     */
    public final int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin params; children with other params are converted
        // by toMarginParams when read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public int getViewCount() {
        return this.views.size();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = toMarginParams(child.getLayoutParams());

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child starts a new row when its width plus margins no longer fits between the
            // paddings. lineWidth already has the overlap taken off for each placed child, so
            // overlapping lets more children share a row.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }

            // For example, children 40px wide with no margins and a 16px overlap advance the row
            // by 24px each.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin - overlapWidth;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            // Reversing changes positions only, and drawing still follows child order by default.
            // So with reverse, each child covers the one to its right instead of the one to its
            // left.
            if (reverseFlag) {
                Collections.reverse(lineViews);
            }

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);

                // GONE children were still counted in the row split above, but here they get no
                // bounds and do not advance left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = toMarginParams(child.getLayoutParams());

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin - overlapWidth;
            }
            // Each row restarts at the left padding and moves down by that row's tallest child,
            // margins included.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthModeSpecHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = toMarginParams(child.getLayoutParams());

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // This fit test adds full widths without subtracting the overlap.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
                // The overlap comes off once per child after the first, across all rows. For
                // example, three 40px children in one row with a 16px overlap give 120 - 32 = 88.
                // With no children the loop is skipped and the content size stays 0.
                width -= (cCount - 1) * overlapWidth;
            }
        }
        // EXACTLY takes the spec size. Other modes take the computed content size plus padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? sizeWidth
                : width + getPaddingLeft() + getPaddingRight(), widthModeSpecHeight == MeasureSpec.EXACTLY ? heightSpecSize
                : height + getPaddingTop() + getPaddingBottom());
    }

    public void setFlag(boolean f) {
        this.reverseFlag = f;
    }

    public void setOneView(View view) {
        views.add(view);
        refreshViews();
    }

    public void setOverlapWidth(int dp) {
        // Takes dp and stores pixels. The change shows at the next measure and layout pass.
        overlapWidth = dpToPx(getContext(), dp);
    }

    public void setViewList(List<View> list) {
        this.views.clear();
        this.views.addAll(list);
        refreshViews();
    }

    public final void refreshViews() {
        // No view in the list may have another parent, since addView throws IllegalStateException
        // for a view already attached elsewhere.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            View currentView = views.get(i);
            addView(currentView);
        }
    }

    /**
     * Params without margins are copied into new MarginLayoutParams with zero margins. The copy is
     * not stored on the child, so it is rebuilt on each read.
     */
    public final MarginLayoutParams toMarginParams(LayoutParams layoutParams) {
        if (layoutParams instanceof MarginLayoutParams) {
            return (MarginLayoutParams) layoutParams;
        }
        return new MarginLayoutParams(layoutParams);
    }
}
