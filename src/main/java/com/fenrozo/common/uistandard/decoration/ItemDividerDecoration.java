/*
 * Reserves gaps around RecyclerView items and paints a band of one color in each gap.
 * getItemOffsets picks a spacing by adapter position (first, last or middle), plus an extra end
 * gap on the far side of the last item. The gap goes left of items when orientation is 0,
 * otherwise above them, or below them when reversed is TRUE. onDraw walks the attached children
 * with the same position rules and fills matching rectangles, narrowed across the list by inset.
 * Spacing and inset values are stored as given and passed through StatusBarUtils.dpToPx on each
 * layout or draw pass.
 */
package com.fenrozo.common.uistandard.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import app.util4.StatusBarUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fill color for every band, applied to a new Paint on each onDraw.
     */
    public final int color;
    @NotNull
    public final Context context;
    /**
     * Extra gap on the far side of the last item only: right of it when horizontal, below it, or
     * above it when reversed.
     */
    public final float endSpacing;
    /**
     * Gap on the leading side of position 0, also used when that item is the only one.
     */
    public final float firstSpacing;
    /**
     * Shortens each band at both ends across the list direction; null counts as 0.
     */
    public final Float inset;
    /**
     * Leading gap of the last position when the list has more than one item.
     */
    public final float lastSpacing;
    /**
     * Leading gap of every position between the first and the last.
     */
    public final float middleSpacing;
    /**
     * 0 puts gaps at left and right edges; any other value puts them at top and bottom.
     */
    public final int orientation;
    /**
     * Only Boolean.TRUE moves gaps to the opposite vertical edges; null and FALSE behave the same,
     * and horizontal lists ignore it.
     */
    public final Boolean reversed;

    /**
     * Bit 128 swaps inset for null and bit 256 swaps reversed for FALSE, while the other seven
     * arguments pass through unchanged; mask 384 applies both.
     */
    public ItemDividerDecoration(Context context, int orientation, float firstSpacing, float lastSpacing, float middleSpacing, float endSpacing, int color, Float inset, Boolean reversed, int mask, DefaultConstructorMarker marker) {
        this(context, orientation, firstSpacing, lastSpacing, middleSpacing, endSpacing, color, (mask & 128) != 0 ? null : inset, (mask & 256) != 0 ? Boolean.FALSE : reversed);
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        // May be -1 when the view has no adapter position, for example while it is being removed.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // With no adapter the count below is taken as 0, so the last index becomes -1.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int orientation = this.orientation;
        // Horizontal: if firstSpacing, middleSpacing, lastSpacing and endSpacing give 16, 8, 12
        // and 20 pixels, three items get left offsets 16, 8 and 12, and only the last also gets
        // right 20. Position 0 is tested first, so a lone item gets left 16 and no end gap.
        if (orientation == 0) {
            if (childAdapterPosition == 0) {
                rect.left = (int) StatusBarUtils.dpToPx(this.context, this.firstSpacing);
            } else if (childAdapterPosition == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                rect.left = (int) StatusBarUtils.dpToPx(this.context, this.lastSpacing);
                rect.right = (int) StatusBarUtils.dpToPx(this.context, this.endSpacing);
            } else {
                rect.left = (int) StatusBarUtils.dpToPx(this.context, this.middleSpacing);
            }
        } else if (childAdapterPosition == 0) {
            // Vertical, position 0: when it is not also the last item, only the leading gap is
            // set; a lone item falls to the branches below and also takes the end gap.
            if (childAdapterPosition != (adapter != null ? adapter.getItemCount() : 0) - 1) {
                if (Objects.equals(this.reversed, Boolean.TRUE)) {
                    // Reversed: the leading gap sits on the bottom edge instead of the top.
                    rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                } else {
                    rect.top = (int) StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                }
            } else if (Objects.equals(this.reversed, Boolean.TRUE)) {
                // Lone item: firstSpacing and endSpacing go on opposite edges, and the edges swap
                // when reversed is TRUE.
                rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                rect.top = (int) StatusBarUtils.dpToPx(this.context, this.endSpacing);
            } else {
                rect.top = (int) StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.endSpacing);
            }
        } else if (childAdapterPosition == (adapter != null ? adapter.getItemCount() : 0) - 1) {
            // Last of several: lastSpacing goes on the leading edge and endSpacing on the other,
            // so with 12 and 20 a normal list gives top 12 and bottom 20.
            if (Objects.equals(this.reversed, Boolean.TRUE)) {
                rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.lastSpacing);
                rect.top = (int) StatusBarUtils.dpToPx(this.context, this.endSpacing);
            } else {
                rect.top = (int) StatusBarUtils.dpToPx(this.context, this.lastSpacing);
                rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.endSpacing);
            }
        } else if (Objects.equals(this.reversed, Boolean.TRUE)) {
            // Middle items get only middleSpacing on the leading edge; the other edges are left
            // untouched.
            rect.bottom = (int) StatusBarUtils.dpToPx(this.context, this.middleSpacing);
        } else {
            rect.top = (int) StatusBarUtils.dpToPx(this.context, this.middleSpacing);
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        int hasChildren;
        RecyclerView nonEmptyParent;
        // A new Paint is built on every draw pass from color, with anti-aliasing on.
        Paint paint = new Paint();
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        if (recyclerView.getChildCount() > 0) {
            hasChildren = 1;
        } else {
            hasChildren = 0;
        }
        if (hasChildren != 0) {
            nonEmptyParent = recyclerView;
        } else {
            nonEmptyParent = null;
        }
        // nonEmptyParent is null when the list has no attached children, so an empty list draws
        // nothing.
        if (nonEmptyParent != null) {
            int childCount = nonEmptyParent.getChildCount();
            // Only attached children are visited, so bands are drawn for on-screen items;
            // ItemDecoration.onDraw runs before the items themselves are drawn, so items cover any
            // overlap.
            for (int index = 0; index < childCount; index++) {
                View childAt = nonEmptyParent.getChildAt(index);
                if (childAt != null) {
                    // Each band's size follows the same first, last or middle choice as
                    // getItemOffsets, so it fills the gap reserved there.
                    int childAdapterPosition = nonEmptyParent.getChildAdapterPosition(childAt);
                    if (childAdapterPosition == 0) {
                        // Horizontal first item: the band runs from the child's left minus
                        // firstSpacing to the child's left. Its top is the parent height less top
                        // padding and inset, and its bottom is the bottom padding plus inset.
                        if (this.orientation == 0) {
                            float left = ((float) childAt.getLeft()) - StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                            float innerHeight = ((float) nonEmptyParent.getHeight()) - ((float) nonEmptyParent.getPaddingTop());
                            Context topContext = this.context;
                            Float topInset = this.inset;
                            float top = innerHeight - StatusBarUtils.dpToPx(topContext, topInset != null ? topInset.floatValue() : 0.0f);
                            float right = (float) childAt.getLeft();
                            float paddingBottom = (float) nonEmptyParent.getPaddingBottom();
                            Context bottomContext = this.context;
                            Float bottomInset = this.inset;
                            canvas.drawRect(left, top, right, paddingBottom + StatusBarUtils.dpToPx(bottomContext, bottomInset != null ? bottomInset.floatValue() : 0.0f), paint);
                        } else if (Objects.equals(this.reversed, Boolean.TRUE)) {
                            // Reversed: the band lies just below the child, from its bottom to
                            // bottom plus firstSpacing, matching the bottom offset.
                            float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                            Context leftContext = this.context;
                            Float leftInset = this.inset;
                            // Inset is added to the left padding here and taken off the right
                            // inner edge below; with width 1080, padding 0 and an inset giving 24
                            // pixels, the band spans x 24 to 1056.
                            float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                            float top = (float) childAt.getBottom();
                            float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                            Context rightContext = this.context;
                            Float rightInset = this.inset;
                            float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                            float childBottom = (float) childAt.getBottom();
                            canvas.drawRect(left, top, right, childBottom + StatusBarUtils.dpToPx(this.context, this.firstSpacing), paint);
                        } else {
                            // Normal vertical: the band fills the gap above the child, so a child
                            // at top 200 with firstSpacing giving 16 pixels gets y 184 to 200.
                            float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                            Context leftContext = this.context;
                            Float leftInset = this.inset;
                            float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                            float top = ((float) childAt.getTop()) - StatusBarUtils.dpToPx(this.context, this.firstSpacing);
                            float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                            Context rightContext = this.context;
                            Float rightInset = this.inset;
                            float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                            float bottom = (float) childAt.getTop();
                            canvas.drawRect(left, top, right, bottom, paint);
                        }
                    } else {
                        // The adapter is read again for each child; its last index is item count
                        // minus 1, or -1 without an adapter.
                        RecyclerView.Adapter adapter = nonEmptyParent.getAdapter();
                        if (childAdapterPosition == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                            // A horizontal last item draws two bands: lastSpacing before the
                            // child's left edge and endSpacing after its right edge.
                            if (this.orientation == 0) {
                                float left = ((float) childAt.getLeft()) - StatusBarUtils.dpToPx(this.context, this.lastSpacing);
                                float innerHeight = ((float) nonEmptyParent.getHeight()) - ((float) nonEmptyParent.getPaddingTop());
                                Context topContext = this.context;
                                Float topInset = this.inset;
                                float top = innerHeight - StatusBarUtils.dpToPx(topContext, topInset != null ? topInset.floatValue() : 0.0f);
                                float right = (float) childAt.getLeft();
                                float paddingBottom = (float) nonEmptyParent.getPaddingBottom();
                                Context bottomContext = this.context;
                                Float bottomInset = this.inset;
                                canvas.drawRect(left, top, right, paddingBottom + StatusBarUtils.dpToPx(bottomContext, bottomInset != null ? bottomInset.floatValue() : 0.0f), paint);
                                // The end band starts at the child's right edge and is endSpacing
                                // wide, covering the right offset; its vertical bounds follow the
                                // same rule as the leading band.
                                float endLeft = (float) childAt.getRight();
                                float endTop = ((float) nonEmptyParent.getHeight()) - ((float) nonEmptyParent.getPaddingTop());
                                float endRight = ((float) childAt.getRight()) + StatusBarUtils.dpToPx(this.context, this.endSpacing);
                                float endPaddingBottom = (float) nonEmptyParent.getPaddingBottom();
                                Context endBottomContext = this.context;
                                Float endBottomInset = this.inset;
                                canvas.drawRect(endLeft, endTop, endRight, endPaddingBottom + StatusBarUtils.dpToPx(endBottomContext, endBottomInset != null ? endBottomInset.floatValue() : 0.0f), paint);
                            } else if (Objects.equals(this.reversed, Boolean.TRUE)) {
                                // Reversed last item: a lastSpacing band below the child, then an
                                // endSpacing band above it, both narrowed by inset.
                                float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                                Context leftContext = this.context;
                                Float leftInset = this.inset;
                                float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                                float top = (float) childAt.getBottom();
                                float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                                Context rightContext = this.context;
                                Float rightInset = this.inset;
                                float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                                float childBottom = (float) childAt.getBottom();
                                canvas.drawRect(left, top, right, childBottom + StatusBarUtils.dpToPx(this.context, this.lastSpacing), paint);
                                float endPaddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                                Context endLeftContext = this.context;
                                Float endLeftInset = this.inset;
                                float endLeft = endPaddingLeft + StatusBarUtils.dpToPx(endLeftContext, endLeftInset != null ? endLeftInset.floatValue() : 0.0f);
                                float childTop = (float) childAt.getTop();
                                // The end band ends at the child's top and starts endSpacing above
                                // it, matching the top offset of a reversed last item.
                                float endTop = childTop - StatusBarUtils.dpToPx(this.context, this.endSpacing);
                                float endInnerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                                Context endRightContext = this.context;
                                Float endRightInset = this.inset;
                                canvas.drawRect(endLeft, endTop, endInnerRight - StatusBarUtils.dpToPx(endRightContext, endRightInset != null ? endRightInset.floatValue() : 0.0f), (float) childAt.getTop(), paint);
                            } else {
                                // Normal last item: a lastSpacing band above the child and an
                                // endSpacing band below it.
                                float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                                Context leftContext = this.context;
                                Float leftInset = this.inset;
                                float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                                float top = ((float) childAt.getTop()) - StatusBarUtils.dpToPx(this.context, this.lastSpacing);
                                float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                                Context rightContext = this.context;
                                Float rightInset = this.inset;
                                float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                                float bottom = (float) childAt.getTop();
                                canvas.drawRect(left, top, right, bottom, paint);
                                float endPaddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                                Context endLeftContext = this.context;
                                Float endLeftInset = this.inset;
                                float endLeft = endPaddingLeft + StatusBarUtils.dpToPx(endLeftContext, endLeftInset != null ? endLeftInset.floatValue() : 0.0f);
                                // The end band runs from the child's bottom to bottom plus
                                // endSpacing, the gap set as the bottom offset.
                                float endTop = (float) childAt.getBottom();
                                float endInnerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                                Context endRightContext = this.context;
                                Float endRightInset = this.inset;
                                float endRight = endInnerRight - StatusBarUtils.dpToPx(endRightContext, endRightInset != null ? endRightInset.floatValue() : 0.0f);
                                float childBottom = (float) childAt.getBottom();
                                canvas.drawRect(endLeft, endTop, endRight, childBottom + StatusBarUtils.dpToPx(this.context, this.endSpacing), paint);
                            }
                        } else if (this.orientation == 0) {
                            // Middle horizontal item: one band, middleSpacing wide, left of the
                            // child.
                            float left = ((float) childAt.getLeft()) - StatusBarUtils.dpToPx(this.context, this.middleSpacing);
                            float innerHeight = ((float) nonEmptyParent.getHeight()) - ((float) nonEmptyParent.getPaddingTop());
                            Context topContext = this.context;
                            Float topInset = this.inset;
                            float top = innerHeight - StatusBarUtils.dpToPx(topContext, topInset != null ? topInset.floatValue() : 0.0f);
                            float right = (float) childAt.getLeft();
                            float paddingBottom = (float) nonEmptyParent.getPaddingBottom();
                            Context bottomContext = this.context;
                            Float bottomInset = this.inset;
                            canvas.drawRect(left, top, right, paddingBottom + StatusBarUtils.dpToPx(bottomContext, bottomInset != null ? bottomInset.floatValue() : 0.0f), paint);
                        } else if (Objects.equals(this.reversed, Boolean.TRUE)) {
                            // Middle reversed item: a band of middleSpacing below the child.
                            float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                            Context leftContext = this.context;
                            Float leftInset = this.inset;
                            float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                            float top = (float) childAt.getBottom();
                            float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                            Context rightContext = this.context;
                            Float rightInset = this.inset;
                            float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                            float childBottom = (float) childAt.getBottom();
                            canvas.drawRect(left, top, right, childBottom + StatusBarUtils.dpToPx(this.context, this.middleSpacing), paint);
                        } else {
                            // Middle normal item: a band of middleSpacing above the child, ending
                            // at its top.
                            float paddingLeft = ((float) nonEmptyParent.getPaddingLeft());
                            Context leftContext = this.context;
                            Float leftInset = this.inset;
                            float left = paddingLeft + StatusBarUtils.dpToPx(leftContext, leftInset != null ? leftInset.floatValue() : 0.0f);
                            float top = ((float) childAt.getTop()) - StatusBarUtils.dpToPx(this.context, this.middleSpacing);
                            float innerRight = ((float) nonEmptyParent.getWidth()) - ((float) nonEmptyParent.getPaddingRight());
                            Context rightContext = this.context;
                            Float rightInset = this.inset;
                            float right = innerRight - StatusBarUtils.dpToPx(rightContext, rightInset != null ? rightInset.floatValue() : 0.0f);
                            float bottom = (float) childAt.getTop();
                            canvas.drawRect(left, top, right, bottom, paint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are stored as given, with no conversion or checks; context is kept for the dpToPx
     * calls in both callbacks.
     */
    public ItemDividerDecoration(@NotNull Context context, int orientation, float firstSpacing, float lastSpacing, float middleSpacing, float endSpacing, @ColorInt int color, @Nullable Float inset, @Nullable Boolean reversed) {
        this.context = context;
        this.orientation = orientation;
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
        this.middleSpacing = middleSpacing;
        this.endSpacing = endSpacing;
        this.color = color;
        this.inset = inset;
        this.reversed = reversed;
    }
}
