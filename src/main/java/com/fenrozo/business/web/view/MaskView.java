/*
 * Draws a translucent overlay over the whole view except one rectangular hole, which setAnchorView
 * places over another view's on-screen bounds. The hole is kept in cutoutRect in this view's own
 * coordinates, and onDraw paints the four bands around it with maskPaint. setAnchorView does
 * nothing while the anchor has zero size, so it is useful only after layout. setMaskColor changes
 * the paint without invalidating, so a new color shows on the next redraw.
 */
package com.fenrozo.business.web.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 遮罩View，用于遮挡锚点View以外的区域
 */
public final class MaskView extends View {
    /**
     * Anti-aliased fill for the four bands; its starting color comes from an app color resource.
     */
    public final Paint maskPaint;
    /**
     * Starts as all zeros, and then the right band spans 0 to getWidth(), so the whole view is
     * covered until an anchor is set.
     */
    public final RectF cutoutRect;

    /**
     * Does all the setup; the shorter constructors delegate here with null attrs and style 0.
     */
    @JvmOverloads
    public MaskView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint aPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        aPaint.setColor(ViewContextKt.getAppColor(R.color.color_101420_alpha_70));
        this.maskPaint = aPaint;
        this.cutoutRect = new RectF();
    }

    @JvmOverloads
    public MaskView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public MaskView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // Left and right bands take the full height, while top and bottom span only left to right,
        // so no two bands overlap and darken twice. Example: a 1080x1920 view with hole
        // (100,200,500,600) gets x 0-100, x 500-1080, then x 100-500 for y 0-200 and y 600-1920.
        super.onDraw(canvas);
        // 绘制四个区域的半透明遮罩，保留中间的透明区域
        // 左侧遮罩
        canvas.drawRect(0f, 0f, cutoutRect.left, getHeight(), maskPaint);
        // 右侧遮罩
        canvas.drawRect(cutoutRect.right, 0f, getWidth(), getHeight(), maskPaint);
        // 上方遮罩
        canvas.drawRect(cutoutRect.left, 0f, cutoutRect.right, cutoutRect.top, maskPaint);
        // 下方遮罩
        canvas.drawRect(cutoutRect.left, cutoutRect.bottom, cutoutRect.right, getHeight(), maskPaint);
    }

    /**
     * 设置锚点View，在锚点View以外的区域填充mask背景
     *
     * @param anchorView 用于确定透明区域位置的锚点View
     */
    public final void setAnchorView(@NotNull View anchorView) {
        // An anchor with zero width or height returns early, leaving the previous hole and
        // skipping the redraw.
        if (anchorView.getWidth() == 0 || anchorView.getHeight() == 0) {
            return;
        }

        // Both views are read in screen coordinates, so subtracting the mask's origin turns the
        // anchor's position into mask-local coordinates.
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        final int anchorLeftOnScreen = anchorLocation[0];
        final int anchorTopOnScreen = anchorLocation[1];

        int[] maskLocation = new int[2];
        this.getLocationOnScreen(maskLocation);
        final int maskLeftOnScreen = maskLocation[0];
        final int maskTopOnScreen = maskLocation[1];

        // Tests only that the anchor's top-left corner is not past the mask's right and bottom
        // edges.
        final boolean isInArea = anchorLeftOnScreen <= maskLeftOnScreen + this.getWidth()
                && anchorTopOnScreen <= maskTopOnScreen + this.getHeight();

        // The zero rect here again covers the whole view, as with the initial state.
        if (!isInArea) {
            // 锚点View在Mask的范围之外，这时清空透明区域
            this.cutoutRect.set(0f, 0f, 0f, 0f);
        } else {
            // 确定透明区域位置，右下边界不超出Mask的范围
            final int right = Math.min(anchorLeftOnScreen + anchorView.getWidth(), maskLeftOnScreen + this.getWidth());
            // Only right and bottom are clamped. Example: with the mask at top 0 and height 1000,
            // an anchor at top 900 and height 300 gives min(1200, 1000) = 1000. Left and top stay
            // unclamped and can be negative.
            final int bottom = Math.min(anchorTopOnScreen + anchorView.getHeight(), maskTopOnScreen + this.getHeight());

            this.cutoutRect.set(
                    anchorLeftOnScreen - maskLeftOnScreen,
                    anchorTopOnScreen - maskTopOnScreen,
                    right - maskLeftOnScreen,
                    bottom - maskTopOnScreen
            );
        }

        // Requests a redraw so onDraw uses the new hole.
        this.invalidate();
    }

    /**
     * 设置遮罩颜色
     *
     * @param maskColor 遮罩颜色
     */
    public final void setMaskColor(@ColorInt int maskColor) {
        // No invalidate here; the color applies at the next draw.
        this.maskPaint.setColor(maskColor);
    }
}
