/*
 * Lays out children left to right and wraps them into rows, shifting each child left by
 * overlapWidth so that neighbours overlap. refreshViews replaces all children with the views list,
 * which setViewList and setOneView fill. onMeasure measures the children and sizes the layout.
 * onLayout then rebuilds rows and rowHeights and places each child, reversing row order when
 * reversed is set. The setters for overlapWidth and reversed only assign their field, so a change
 * shows at the next measure and layout pass.
 */
package com.bytedance.uikit.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StackLayout extends ViewGroup {
   public int overlapWidth;
   public boolean reversed = false;
   public List<List<View>> rows;
   public List<Integer> rowHeights;
   public List<View> views;

   public StackLayout(Context context) {
      super(context);
      this.views = new ArrayList();
      this.rows = new ArrayList();
      this.rowHeights = new ArrayList();
      this.initDefaults(context);
   }

   public final int dpToPx(Context context, int dp) {
      // The int cast truncates: 3 dp at density 1.5 gives 4.5, which is stored as 4.
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, context.getResources().getDisplayMetrics());
   }

   public final void initDefaults(Context context) {
      this.overlapWidth = this.dpToPx(context, 8);
   }

   public final void refreshViews() {
      // Drops every child, including any inflated from XML that are not in views, then adds views
      // back in list order. A view still attached to another parent makes addView throw
      // IllegalStateException.
      this.removeAllViews();

      for(int i = 0; i < this.views.size(); ++i) {
         this.addView(this.views.get(i));
      }

   }

   public final MarginLayoutParams toMarginParams(LayoutParams params) {
      MarginLayoutParams marginParams;
      if (params instanceof MarginLayoutParams) {
         marginParams = (MarginLayoutParams)params;
      } else {
         // The copy keeps width and height, with all margins set to 0.
         marginParams = new MarginLayoutParams(params);
      }

      return marginParams;
   }

   @Override
   public LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new MarginLayoutParams(this.getContext(), attrs);
   }

   public int getViewCount() {
      return this.views.size();
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      this.rows.clear();
      this.rowHeights.clear();
      int width = this.getWidth();
      List<View> row = new ArrayList<>();
      int childCount = this.getChildCount();
      int rowHeight = 0;
      int rowWidth = 0;

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         MarginLayoutParams params = this.toMarginParams(child.getLayoutParams());
         int measuredWidth = child.getMeasuredWidth();
         int measuredHeight = child.getMeasuredHeight();
         // Available width is the layout width minus the horizontal padding, and rowWidth already
         // has the overlap taken off each earlier child. If the first child alone is too wide, an
         // empty row of height 0 is recorded before it.
         if (measuredWidth + rowWidth + params.leftMargin + params.rightMargin > width - this.getPaddingRight() - this.getPaddingLeft()) {
            this.rowHeights.add(rowHeight);
            this.rows.add(row);
            row = new ArrayList<>();
            rowHeight = params.topMargin + measuredHeight + params.bottomMargin;
            rowWidth = 0;
         }

         // Neighbouring views overlap by overlapWidth.
         rowWidth += measuredWidth + params.leftMargin + params.rightMargin - this.overlapWidth;
         rowHeight = Math.max(rowHeight, measuredHeight + params.topMargin + params.bottomMargin);
         row.add(child);
      }

      // Closes the last row. With no children, this adds one empty row of height 0.
      this.rowHeights.add(rowHeight);
      this.rows.add(row);
      int childLeft = this.getPaddingLeft();
      int childTop = this.getPaddingTop();
      int rowCount = this.rows.size();

      for(int i = 0; i < rowCount; ++i) {
         List<View> rowViews = this.rows.get(i);
         int height = this.rowHeights.get(i);
         if (this.reversed) {
            // Reverses the row in place, so only horizontal positions change. Draw order still
            // follows child index, so later children still cover earlier ones.
            Collections.reverse(rowViews);
         }

         for(int j = 0; j < rowViews.size(); ++j) {
            View view = rowViews.get(j);
            // GONE children are skipped here, but their widths still counted when rows were split
            // above.
            if (view.getVisibility() != View.GONE) {
               MarginLayoutParams params = this.toMarginParams(view.getLayoutParams());
               int viewLeft = params.leftMargin + childLeft;
               int viewTop = params.topMargin + childTop;
               view.layout(viewLeft, viewTop, view.getMeasuredWidth() + viewLeft, view.getMeasuredHeight() + viewTop);
               // Example: with overlapWidth 16 px and 40 px children without margins, the lefts
               // are padding + 0, padding + 24 and padding + 48.
               childLeft += view.getMeasuredWidth() + params.leftMargin + params.rightMargin - this.overlapWidth;
            }
         }

         childLeft = this.getPaddingLeft();
         childTop += height;
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      int childCount = this.getChildCount();
      int lineWidth = 0;
      int maxWidth = 0;
      int lineHeight = 0;
      int totalHeight = 0;

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         // measureChild passes the layout's own specs and padding without subtracting the child's
         // margins.
         this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         MarginLayoutParams params = this.toMarginParams(child.getLayoutParams());
         int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
         int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
         int newLineWidth = lineWidth + childWidth;
         if (newLineWidth > widthSize - this.getPaddingLeft() - this.getPaddingRight()) {
            totalHeight += lineHeight;
            maxWidth = Math.max(maxWidth, lineWidth);
            lineHeight = childHeight;
            lineWidth = childWidth;
         } else {
            lineHeight = Math.max(lineHeight, childHeight);
            lineWidth = newLineWidth;
         }

         int lastIndex = childCount - 1;
         // Lines are closed here only at the last child. With no children, the loop never runs and
         // the size is just the padding.
         if (i == lastIndex) {
            // Example: three 40 px children on one line with overlapWidth 16 give 120 - 2 * 16 =
            // 88, the same right edge that onLayout reaches. The overlap is counted once for each
            // child after the first, across all lines.
            maxWidth = Math.max(lineWidth, maxWidth);
            totalHeight += lineHeight;
            // Subtract the overlap between neighbouring views.
            maxWidth -= lastIndex * this.overlapWidth;
         }
      }

      // A mode equal to 1073741824 takes the spec size as given. Any other mode uses the computed
      // content extent plus padding.
      this.setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? maxWidth + this.getPaddingLeft() + this.getPaddingRight() : widthSize, heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight + this.getPaddingTop() + this.getPaddingBottom());
   }

   public void setFlag(boolean reversed) {
      this.reversed = reversed;
   }

   public void setOneView(View view) {
      this.views.add(view);
      this.refreshViews();
   }

   public void setOverlapWidth(int dp) {
      this.overlapWidth = this.dpToPx(this.getContext(), dp);
   }

   /**
    * Copies the references from the given list, so later changes to that list are not seen until
    * this is called again.
    */
   public void setViewList(List<View> views) {
      this.views.clear();
      this.views.addAll(views);
      this.refreshViews();
   }

   public StackLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.views = new ArrayList();
      this.rows = new ArrayList();
      this.rowHeights = new ArrayList();
      this.initDefaults(context);
   }

   public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.views = new ArrayList();
      this.rows = new ArrayList();
      this.rowHeights = new ArrayList();
      this.initDefaults(context);
   }
}
