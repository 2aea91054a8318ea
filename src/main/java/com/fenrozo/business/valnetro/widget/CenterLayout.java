/*
 * Extends LinearLayout so that its children are centered along its orientation when their total
 * size plus padding is smaller than the parent's measured size. onLayout asks getHorizontalOffset
 * or getVerticalOffset for an offset. An offset of zero falls back to LinearLayout's own layout;
 * any other offset goes to layoutHorizontally or layoutVertically, which place each child one
 * after another from that start point using measured sizes and margins. Measuring is left to
 * LinearLayout, and the custom placement applies no gravity or weight.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LinearLayout that centers its children along its orientation when they fit inside the parent.
 */
public final class CenterLayout extends LinearLayout {
    /**
     * Each shorter constructor forwards to the flag-taking one below, whose flags mark which
     * trailing arguments take their defaults.
     */
    @JvmOverloads
    public CenterLayout(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public CenterLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public CenterLayout(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Bit 2 of flags replaces attrs with null and bit 4 replaces defStyle with 0; for example, the
     * one-argument constructor passes 6, giving (context, null, 0), and the two-argument one
     * passes 4, keeping attrs and using 0.
     */
    public CenterLayout(Context context, AttributeSet attrs, int defStyle, int flags, DefaultConstructorMarker marker) {
        this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Places every child left to right: width is the x at which the first child's left margin
     * starts, and height is added to the top padding to give each child's top before its top
     * margin. Sizes come from the last measure pass. Example: width 40, left margin 8, right
     * margin 4 and measured width 100 put the child at 48 to 148, and the next one starts at 152.
     */
    public final void layoutHorizontally(int width, int height) {
        int startX = width;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null);
            int startX2 = startX + (marginLayoutParams == null ? 0 : marginLayoutParams.leftMargin);
            int endX = startX2 + childView.getMeasuredWidth();
            // Every child gets the same top from padding and height, so the cross axis is neither
            // centered nor filled; only each child's top margin varies it.
            int startY = getPaddingTop() + height;
            ViewGroup.LayoutParams layoutParams2 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null);
            int startY2 = startY + (marginLayoutParams2 == null ? 0 : marginLayoutParams2.topMargin);
            childView.layout(startX2, startY2, endX, startY2 + childView.getMeasuredHeight());
            ViewGroup.LayoutParams layoutParams3 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = (layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null);
            startX = endX + (marginLayoutParams3 == null ? 0 : marginLayoutParams3.rightMargin);
        }
    }

    /**
     * Stacks every child top to bottom: height is the y at which the first child's top margin
     * starts, and width is the shared left edge before each left margin. Unlike
     * layoutHorizontally, no padding is added here, so the caller must include it. Example: height
     * 250, top margin 10, measured height 60 and bottom margin 5 give a child from 260 to 320, and
     * the next starts at 325.
     */
    public final void layoutVertically(int width, int height) {
        int startY = height;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null);
            int startX = width + (marginLayoutParams == null ? 0 : marginLayoutParams.leftMargin);
            int endX = startX + childView.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams2 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null);
            int startY2 = startY + (marginLayoutParams2 == null ? 0 : marginLayoutParams2.topMargin);
            int endY = startY2 + childView.getMeasuredHeight();
            childView.layout(startX, startY2, endX, endY);
            ViewGroup.LayoutParams layoutParams3 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = (layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null);
            startY = endY + (marginLayoutParams3 == null ? 0 : marginLayoutParams3.bottomMargin);
        }
    }

    /**
     * Returns the top offset that centers the children vertically in the parent, or 0 when they do not fit.
     */
    public final int getVerticalOffset() {
        // The sum starts from both paddings, so padding counts as occupied space; each child
        // returned by getChildAt adds its measured height and vertical margins, whatever its
        // visibility.
        int childrenHeight = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null);
            int childHeight = childView.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams2 = childView.getLayoutParams();
            int marginBottom = 0;
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null);
            int marginTop = marginLayoutParams2 == null ? 0 : marginLayoutParams2.topMargin;
            ViewGroup.LayoutParams layoutParams3 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = (layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null);
            if (marginLayoutParams3 != null) {
                marginBottom = marginLayoutParams3.bottomMargin;
            }
            childrenHeight += (marginBottom + marginTop) + childHeight;
        }
        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }
        View parentView = (View) parent;
        // The target is the parent's measured height, or this view's own when the parent is not a
        // View. Example: a target of 1000 and children totaling 601 give (1000 - 601) / 2 = 199,
        // rounded down; a total of 1000 or more gives 0, which onLayout treats as not fitting.
        int targetHeight = parentView == null ? getMeasuredHeight() : parentView.getMeasuredHeight();
        if (childrenHeight < targetHeight) {
            return (targetHeight - childrenHeight) / 2;
        }
        return 0;
    }

    /**
     * Returns the left offset that centers the children horizontally in the parent, or 0 when they do not fit.
     */
    public final int getHorizontalOffset() {
        // This is the same sum as in getVerticalOffset, taken along the width: both paddings plus
        // each child's measured width and its left and right margins.
        int childrenWidth = getPaddingLeft() + getPaddingRight();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
            int childWidth = childView.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            int marginRight = 0;
            ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null);
            int marginLeft = marginLayoutParams == null ? 0 : marginLayoutParams.leftMargin;
            ViewGroup.LayoutParams layoutParams2 = childView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null);
            if (marginLayoutParams2 != null) {
                marginRight = marginLayoutParams2.rightMargin;
            }
            childrenWidth += childWidth + (marginLeft + marginRight);
        }
        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }
        View viewParent = (View) parent;
        // Example: a parent 720 wide and a total of 500 give 110; a total of 720 or more gives 0.
        int targetWidth = viewParent == null ? getMeasuredWidth() : viewParent.getMeasuredWidth();
        if (childrenWidth < targetWidth) {
            return (targetWidth - childrenWidth) / 2;
        }
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only HORIZONTAL and VERTICAL are handled; another value lays out nothing. An offset of 0
        // falls back to LinearLayout's own layout, whether it comes from children filling or
        // overflowing the parent or from rounding down a one-pixel gap.
        int orientation = getOrientation();
        if (orientation == LinearLayout.HORIZONTAL) {
            int offset = getHorizontalOffset();
            if (offset == 0) {
                super.onLayout(changed, left, top, right, bottom);
            } else {
                // The start x already includes the left padding, and passing 0 leaves each child's
                // top at the top padding plus its top margin.
                layoutHorizontally(getPaddingLeft() + offset, 0);
            }
        } else if (orientation == LinearLayout.VERTICAL) {
            int offset2 = getVerticalOffset();
            if (offset2 == 0) {
                super.onLayout(changed, left, top, right, bottom);
            } else {
                // layoutVertically adds no padding itself, so the top padding is folded into the
                // start y here and the left padding is passed as the x base.
                layoutVertically(getPaddingLeft(), offset2 + getPaddingTop());
            }
        }
    }
}
