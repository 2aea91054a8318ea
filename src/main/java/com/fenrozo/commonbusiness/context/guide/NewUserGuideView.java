/*
 * Shows a list of GuideBuilder pages over the Activity's decor view. show attaches the overlay and
 * opens page 0, and each click on the overlay moves pageIndex on by one. Going past the last page
 * removes the overlay through dismiss. showPage turns the page's anchor rectangle into holeRect in
 * the overlay's own coordinates, lays the page's item views out around it and asks for a redraw.
 * onDraw then covers the overlay and clears a rounded hole over holeRect. The Builder gathers the
 * pages and listeners for the private constructor.
 */
package com.fenrozo.commonbusiness.context.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.guide.GuideBuilder;
import app.common.guide.GuideItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新手引导蒙层：盖在页面上，挖空锚点区域，按方位摆放引导图；点击进入下一页，最后一页点击后关闭。
 */
public final class NewUserGuideView extends FrameLayout {

    public enum Shape {
        RECT,
        CIRCLE
    }

    /**
     * Where an item sits around the highlighted rectangle.
     */
    public enum Placement {
        TOP,
        BOTTOM,
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM
    }

    private final List<GuideBuilder> pages;
    @Nullable
    private final Function1<GuideBuilder, Unit> pageListener;
    @Nullable
    private final Function0<Unit> dismissListener;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF holeRect = new RectF();
    private float holeRadius;
    private int pageIndex = -1;

    private NewUserGuideView(Context context, List<GuideBuilder> pages, @Nullable Function1<GuideBuilder, Unit> pageListener,
            @Nullable Function0<Unit> dismissListener) {
        super(context);
        this.pages = pages;
        this.pageListener = pageListener;
        this.dismissListener = dismissListener;
        setWillNotDraw(false);
        // A software layer gives the view its own offscreen bitmap, so the CLEAR paint in onDraw
        // erases the mask to transparent instead of drawing over the content beneath.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // ARGB colour: black with alpha 0xB3 of 0xFF, about 70% opaque.
        maskPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageIndex starts at -1, so each click moves one page on. A click on the last
                // page goes past the end and dismisses.
                showPage(pageIndex + 1);
            }
        });
    }

    public void show() {
        // Does nothing if the overlay is already attached or there is no page to show.
        if (getParent() != null || pages.isEmpty()) {
            return;
        }
        Context context = getContext();
        // Only an Activity gives access to the window's decor view; with any other context nothing
        // is shown.
        if (!(context instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first page is laid out right after attaching.
        showPage(0);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (dismissListener != null) {
            // dismiss returns early once the overlay is detached, so this listener runs once per
            // attach.
            dismissListener.invoke();
        }
    }

    private void showPage(int index) {
        // With 3 pages, a click on page 2 calls showPage(3), which dismisses.
        if (index >= pages.size()) {
            dismiss();
            return;
        }
        pageIndex = index;
        // Clears the previous page's item views before this page's views are added.
        removeAllViews();
        GuideBuilder page = pages.get(index);
        // The locator maps the anchor view to a rectangle in window coordinates. For example, an
        // anchor at top 400 with the overlay at window top 60 gives a hole top of 340 here.
        RectF anchor = page.getLocator().invoke(page.getAnchorView());
        int[] own = new int[2];
        getLocationInWindow(own);
        holeRect.set(anchor);
        holeRect.offset(-own[0], -own[1]);
        // A negative size is clamped to 0, which gives square corners.
        holeRadius = Math.max(page.getSizeDp(), 0f);
        for (GuideItem item : page.getItems()) {
            ViewGroup.MarginLayoutParams relative = item.getLayoutParams();
            // The item's width and height are used both for the view's size and for the placement
            // arithmetic below.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(relative.width, relative.height);
            float x;
            float y;
            // Example: a hole spanning left 100 to right 300 with top 340, and an item 120 by 80.
            // TOP gives x = 200 - 60 = 140 and y = 260. LEFT_TOP lines up the right edges: x = 300
            // - 120 = 180, y = 260.
            switch (item.getDirection()) {
                case TOP:
                    x = holeRect.centerX() - relative.width / 2f;
                    y = holeRect.top - relative.height;
                    break;
                case BOTTOM:
                    x = holeRect.centerX() - relative.width / 2f;
                    y = holeRect.bottom;
                    break;
                case LEFT_TOP:
                    x = holeRect.right - relative.width;
                    y = holeRect.top - relative.height;
                    break;
                case RIGHT_TOP:
                    x = holeRect.left;
                    y = holeRect.top - relative.height;
                    break;
                case LEFT_BOTTOM:
                    x = holeRect.right - relative.width;
                    y = holeRect.bottom;
                    break;
                // RIGHT_BOTTOM, and any other value, lines up the item's left edge with the hole's
                // left edge, just below the hole.
                default:
                    x = holeRect.left;
                    y = holeRect.bottom;
                    break;
            }
            // Left and top margins push the item right and down; right and bottom margins pull it
            // back. For example, x 140 with leftMargin 10 gives 150. The result is truncated to
            // whole pixels.
            lp.leftMargin = (int) (x + relative.leftMargin - relative.rightMargin);
            lp.topMargin = (int) (y + relative.topMargin - relative.bottomMargin);
            addView(item.createView(getContext()), lp);
        }
        // Repaints the hole for the new page's anchor.
        invalidate();
        if (pageListener != null) {
            // The page listener runs after the page's views are in place.
            pageListener.invoke(page);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // The hole is drawn after the mask, so CLEAR erases only the mask's pixels inside
        // holeRect.
        canvas.drawRoundRect(holeRect, holeRadius, holeRadius, clearPaint);
        // Child item views are drawn after onDraw, so they appear above the mask.
        super.onDraw(canvas);
    }

    public static final class Builder {
        private Context context;
        private final List<GuideBuilder> pages = new ArrayList<>();
        private Function1<GuideBuilder, Unit> pageListener;
        private Function0<Unit> dismissListener;

        public final void setContext(@NotNull Context context) {
            this.context = context;
        }

        /**
         * Pages show in the order they were added.
         */
        public final void addPage(@NotNull Function1<? super GuideBuilder, Unit> block) {
            // The block configures the page before it is stored.
            GuideBuilder page = new GuideBuilder();
            block.invoke(page);
            pages.add(page);
        }

        public final void setPageListener(@Nullable Function1<GuideBuilder, Unit> pageListener) {
            this.pageListener = pageListener;
        }

        public final void setDismissListener(@Nullable Function0<Unit> dismissListener) {
            this.dismissListener = dismissListener;
        }

        @NotNull
        public final NewUserGuideView build() {
            // The view keeps this builder's own pages list.
            return new NewUserGuideView(context, pages, pageListener, dismissListener);
        }
    }
}
