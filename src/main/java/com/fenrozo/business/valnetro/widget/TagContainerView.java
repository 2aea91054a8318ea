/*
 * Lays out child tag views left to right in rows, wrapping to a new row when a tag would pass the
 * right padding, and keeps a single selected tag. onMeasure measures the children and, for
 * orientation 0, computes one LayoutPos per child into layoutPositions. onLayout then places each
 * child at the rectangle with its index. Views added through addView(View) get a click block that
 * calls selectTag with their index. selectTag notifies TagListeners and then updates each view's
 * selected state and currSelectedIdx through markSelected.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class TagContainerView extends ViewGroup {
   /**
    * Only 0 produces a flow layout; other values leave layoutPositions empty, so onLayout
    * positions no child.
    */
   public int orientation;
   /**
    * Vertical gap in pixels added between rows; truncated to int when used.
    */
   public float linePadding;
   /**
    * Horizontal gap in pixels added between tags on a row, and counted once per gap in the
    * single-row width.
    */
   public float tagPadding;
   /**
    * Index of the selected child, or -1 when nothing is selected.
    */
   public int currSelectedIdx = -1;
   /**
    * When false, selecting the already selected tag is ignored, so listeners are not told again.
    */
   public boolean canSelectSameTag = true;
   /**
    * Rebuilt on every measure pass, one entry per child in child order, and read by index in
    * onLayout.
    */
   public final List<LayoutPos> layoutPositions = new ArrayList<>();
   public final ArrayList<TagListener> tagListeners = new ArrayList<>();

   static {
      new Companion();
   }

   public final int getOrientation() {
      return this.orientation;
   }

   public final void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public final float getLinePadding() {
      return this.linePadding;
   }

   public final void setLinePadding(float linePadding) {
      this.linePadding = linePadding;
   }

   public final float getTagPadding() {
      return this.tagPadding;
   }

   public final void setTagPadding(float tagPadding) {
      this.tagPadding = tagPadding;
   }

   public final int getCurrSelectedIdx() {
      return this.currSelectedIdx;
   }

   public final void setCurrSelectedIdx(int currSelectedIdx) {
      this.currSelectedIdx = currSelectedIdx;
   }

   public final boolean getCanSelectSameTag() {
      return this.canSelectSameTag;
   }

   public final void setCanSelectSameTag(boolean canSelectSameTag) {
      this.canSelectSameTag = canSelectSameTag;
   }

   @Override
   public void addView(@Nullable View view) {
      if (view != null) {
         // The index is captured when the view is added, so it is the child's position at that
         // moment. clearTags removes all views, so numbering restarts at 0 after it.
         super.addView(view);
         int pos = this.getChildCount() - 1;
         ViewClickKt.setUnShakeOnClickBlock(view, clickedView -> {
            TagContainerView.this.selectTag(pos);
            return Unit.INSTANCE;
         });
      }
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      int childCount = this.getChildCount();
      // Stops at the shorter of the two counts, so with no computed positions no child is laid
      // out.
      for (int i = 0; i < childCount && i < this.layoutPositions.size(); i++) {
         View child = this.getChildAt(i);
         LayoutPos pos = this.layoutPositions.get(i);
         child.layout(pos.getLeft(), pos.getTop(), pos.getRight(), pos.getBottom());
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Positions are cleared on every pass so stale rectangles from an earlier child set are
      // never reused.
      this.layoutPositions.clear();
      this.measureChildren(widthMeasureSpec, heightMeasureSpec);
      if (this.orientation == 0) {
         this.measureFlowLayout(widthMeasureSpec, heightMeasureSpec);
      }
   }

   public final void measureFlowLayout(int widthMeasureSpec, int heightMeasureSpec) {
      int widthSize = ViewContextKt.getMeasureSpecSize(widthMeasureSpec);
      int widthMode = ViewContextKt.getMeasureSpecMode(widthMeasureSpec);
      // With UNSPECIFIED width the row limit becomes Integer.MAX_VALUE, so every tag fits on one
      // row.
      int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
      int heightSize = ViewContextKt.getMeasureSpecSize(heightMeasureSpec);
      int heightMode = ViewContextKt.getMeasureSpecMode(heightMeasureSpec);
      int left = this.getPaddingLeft();
      int top = this.getPaddingTop();
      List<LayoutPos> positions = new ArrayList<>();
      // Starts the single-row width with the gaps between children. For example, widths 50, 60 and
      // 70 with tagPadding 10 give 20 + 180 = 200.
      int totalWidth = this.getChildCount() > 0 ? (this.getChildCount() - 1) * (int) this.tagPadding : 0;
      int childCount = this.getChildCount();
      int lineHeight = 0;

      for (int i = 0; i < childCount; i++) {
         View view = this.getChildAt(i);
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
               ? (ViewGroup.MarginLayoutParams) layoutParams : null;
         int leftMargin = params != null ? params.leftMargin : 0;
         int rightMargin = params != null ? params.rightMargin : 0;
         int topMargin = params != null ? params.topMargin : 0;
         int bottomMargin = params != null ? params.bottomMargin : 0;
         int childWidth = view.getMeasuredWidth() + (leftMargin + rightMargin);
         int childHeight = view.getMeasuredHeight() + (topMargin + bottomMargin);
         // A tag wider than the content area gets an all-zero rectangle, which keeps the positions
         // aligned with child indexes. Because of this check, any tag that does reach a row start
         // fits there, so a wrap only happens after a row holds at least one tag.
         if (childWidth > availableWidth - this.getPaddingLeft() - this.getPaddingRight()) {
            positions.add(new LayoutPos(0, 0, 0, 0));
         } else {
            totalWidth += childWidth;
            // Wrap example, with width 200, no padding and tagPadding 10: tags of 80 go at 0..80
            // and 90..170. A third tag of 50 needs 180 + 50 = 230 > 200, so it starts a new row at
            // lineHeight + linePadding.
            if (childWidth + left > availableWidth - this.getPaddingRight()) {
               left = this.getPaddingLeft();
               top += lineHeight + (int) this.linePadding;
               lineHeight = 0;
            }

            lineHeight = Math.max(lineHeight, childHeight);
            int childLeft = left + leftMargin;
            int childRight = view.getMeasuredWidth() + childLeft;
            int childTop = topMargin + top;
            int childBottom = view.getMeasuredHeight() + childTop;
            positions.add(new LayoutPos(childLeft, childTop, childRight, childBottom));
            // The next tag starts after this one's right margin plus the tag gap.
            left = childRight + rightMargin + (int) this.tagPadding;
         }
      }

      int height = this.getPaddingBottom() + (top + lineHeight);
      this.layoutPositions.addAll(positions);
      int width = widthSize;
      // Width: AT_MOST takes the smaller of the single-row width and the limit, UNSPECIFIED uses
      // the single-row width, EXACTLY keeps the given size, and any other mode gives 0. The
      // single-row width excludes horizontal padding.
      if (widthMode != MeasureSpec.AT_MOST) {
         if (widthMode != MeasureSpec.UNSPECIFIED) {
            if (widthMode != MeasureSpec.EXACTLY) {
               width = 0;
            }
         } else {
            width = totalWidth;
         }
      } else {
         width = Math.min(totalWidth, widthSize);
      }

      // Height: AT_MOST caps the content height, EXACTLY uses the given size, UNSPECIFIED keeps
      // the content height, and any other mode gives 0.
      if (heightMode != MeasureSpec.AT_MOST) {
         if (heightMode != MeasureSpec.UNSPECIFIED) {
            if (heightMode != MeasureSpec.EXACTLY) {
               height = 0;
            } else {
               height = heightSize;
            }
         }
      } else {
         height = Math.min(height, heightSize);
      }

      this.setMeasuredDimension(width, height);
   }

   public final void clearTags() {
      this.removeAllViews();
      // Reset so an old index cannot point at a newly added child.
      this.currSelectedIdx = -1;
   }

   public final void addTagListener(@Nullable TagListener listener) {
      if (listener != null) {
         this.tagListeners.add(listener);
      }
   }

   /**
    * Listeners get onTagSelected before the old tag's onTagDeselected, and currSelectedIdx still
    * holds the old index during both calls. Reselecting the same tag, when allowed, fires
    * onTagSelected again with no deselect.
    */
   public final void selectTag(int index) {
      if (this.isValidIndex(index) && (this.canSelectSameTag || index != this.currSelectedIdx)) {
         View tag = this.getChildAt(index);
         this.notifyTagSelected(tag, index);
         int currIdx = this.currSelectedIdx;
         if (currIdx != index && currIdx != -1) {
            View currTag = this.getChildAt(currIdx);
            this.notifyTagDeselected(currTag, this.currSelectedIdx);
         }

         this.markSelected(index);
      }
   }

   /**
    * Updates the views' selected state and currSelectedIdx without calling any listener, so it
    * also serves as a silent programmatic selection. An invalid index changes nothing.
    */
   public final void markSelected(int index) {
      if (this.isValidIndex(index)) {
         View tag = this.getChildAt(index);
         tag.setSelected(true);
         int currIdx = this.currSelectedIdx;
         if (currIdx != index) {
            if (currIdx != -1) {
               View currTag = this.getChildAt(currIdx);
               currTag.setSelected(false);
            }

            this.currSelectedIdx = index;
         }
      }
   }

   public final void notifyTagSelected(View tag, int index) {
      for (TagListener listener : this.tagListeners) {
         listener.onTagSelected(tag, index);
      }
   }

   public final void notifyTagDeselected(View tag, int index) {
      for (TagListener listener : this.tagListeners) {
         listener.onTagDeselected(tag, index);
      }
   }

   @Override
   @NotNull
   public ViewGroup.LayoutParams generateLayoutParams(@Nullable AttributeSet attrs) {
      // MarginLayoutParams let XML margins reach measureFlowLayout; children whose params are of
      // another type are measured with zero margins.
      return new ViewGroup.MarginLayoutParams(this.getContext(), attrs);
   }

   public final boolean isValidIndex(int index) {
      return index >= 0 && this.getChildCount() > index;
   }

   @JvmOverloads
   public TagContainerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The ta.get* indexes below refer to positions in this array: 0 is linePadding, 1 is
      // orientation and 2 is tagPadding. Missing attributes keep the field defaults.
      TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{com.belnodex.edu.ei.R.attr.linePadding,
            com.belnodex.edu.ei.R.attr.orientation, com.belnodex.edu.ei.R.attr.tagPadding});
      this.orientation = ta.getInt(1, this.orientation);
      this.linePadding = ta.getDimension(0, this.linePadding);
      this.tagPadding = ta.getDimension(2, this.tagPadding);
      ta.recycle();
   }

   @JvmOverloads
   public TagContainerView(@NotNull Context context) {
      this(context, null, 0);
   }

   @JvmOverloads
   public TagContainerView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Immutable pixel rectangle for one child, compared and hashed by its four edges.
    */
   public static final class LayoutPos {
      public final int left;
      public final int top;
      public final int right;
      public final int bottom;

      public final int getLeft() {
         return this.left;
      }

      public final int getTop() {
         return this.top;
      }

      public final int getRight() {
         return this.right;
      }

      public final int getBottom() {
         return this.bottom;
      }

      public LayoutPos(int left, int top, int right, int bottom) {
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
      }

      @Override
      @NotNull
      public String toString() {
         return "LayoutPos(l=" + this.left + ", t=" + this.top + ", r=" + this.right + ", b=" + this.bottom + ")";
      }

      @Override
      public int hashCode() {
         return ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.bottom);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         boolean result;
         if (this != other) {
            if (other instanceof TagContainerView.LayoutPos) {
               TagContainerView.LayoutPos pos = (TagContainerView.LayoutPos) other;
               if (this.left == pos.left && this.top == pos.top && this.right == pos.right && this.bottom == pos.bottom) {
                  result = true;
               } else {
                  result = false;
               }
            } else {
               result = false;
            }
         } else {
            result = true;
         }

         return result;
      }
   }

   /**
    * Callbacks from selectTag; markSelected does not call them.
    */
   public interface TagListener {
      void onTagDeselected(@NotNull View tag, int index);

      void onTagSelected(@NotNull View tag, int index);

      /**
       * Empty bodies give both callbacks a no-op default.
       */
      final class TagListenerDefaults {
         public static void onTagSelected(@NotNull TagContainerView.TagListener listener, @NotNull View tag, int index) {
         }

         public static void onTagDeselected(@NotNull TagContainerView.TagListener listener, @NotNull View tag, int index) {
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
