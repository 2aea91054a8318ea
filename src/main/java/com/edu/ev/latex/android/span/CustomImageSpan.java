/*
 * Draws a fixed-size bitmap drawable in place of a text range and fills that bitmap with an image
 * fetched through the global text callback. Construction and hide() request the image. Once a
 * fetched drawable is set and the span is revealed, every draw() pass paints it into the bitmap.
 * getSize and draw share computeVerticalOffset, so the line metrics reserved for the span match
 * where the bitmap lands. clickSpan hides a revealed image and otherwise reports the span and its
 * URL to the listener.
 */
package com.edu.ev.latex.android.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import app.html.latex.ImageType;
import app.latex.answer.span.LatexBitmapDrawable;
import app.render.listener.ImageSpanListener;
import app.render.listener.RenderTag;
import app.render.listener.TextCallback;
import lib.edu.latex.android.render.config.global.LatexConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomImageSpan extends ReplacementSpan {

    @NotNull
    public final ClickableSpan clickSpan;

    @NotNull
    public final LatexBitmapDrawable image;
    /**
     * Read once from the drawable at construction; loadImage requests this size.
     */
    public final int width;
    public final int height;
    public final int alignment;
    @Nullable
    public ImageSpanListener listener;
    /**
     * This field is public and mutable. This class only clears it, in hide(), and renderToBitmap
     * does nothing while it is false.
     */
    public boolean revealed;

    @NotNull
    public final String imageUrl;
    public final List<String> backupUrls;
    @Nullable
    public Drawable drawable;

    @NotNull
    public final LatexBitmapDrawable getImage() {
        return image;
    }

    public final boolean isRevealed() {
        return revealed;
    }

    public final void setListener(@Nullable ImageSpanListener imageSpanListener) {
        listener = imageSpanListener;
    }

    public final void setDrawable(@Nullable Drawable runtimeDrawable) {
        drawable = runtimeDrawable;
    }

    /**
     * Does nothing unless revealed. Otherwise it blanks the bitmap, requests a redraw and starts a
     * new load so the image can be filled again.
     */
    public final void hide() {
        if (!revealed) {
            return;
        }
        revealed = false;
        image.clearBitmap();
        image.invalidateSelf();
        loadImage();
    }

    /**
     * Does nothing when no callback is configured; each call passes a fresh empty RenderTag.
     */
    public final void loadImage() {
        TextCallback callback = LatexConfig.getTextCallback();
        if (callback != null) {
            callback.load(imageUrl, width, height, backupUrls, new RenderTag() {});
        }
    }

    @NotNull
    public final ClickableSpan getClickSpan() {
        return clickSpan;
    }

    @Nullable
    public final ImageSpanListener getListener() {
        return listener;
    }

    public CustomImageSpan(@NotNull LatexBitmapDrawable mDrawable, @NotNull String imageUrl, @NotNull List<String> backupUrls, @NotNull ImageType imageType, int alignment) {
        super();
        this.image = mDrawable;
        this.imageUrl = imageUrl;
        this.backupUrls = backupUrls;
        this.alignment = alignment;

        this.width = image.getWidth();
        this.height = image.getHeight();
        this.clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                if (revealed) {
                    hide();
                } else {
                    ImageSpanListener imageSpanListener = getListener();
                    if (imageSpanListener != null) {
                        imageSpanListener.onImageSpan(CustomImageSpan.this, imageUrl);
                    }
                }

            }
        };

        loadImage();

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageSpanAlignment {
    }

    /**
     * Returns the image top relative to the baseline. Alignment 1 puts the bottom edge padding
     * pixels below the baseline. Any other value centres the image in ascent..descent: ascent -40,
     * descent 10 and height 30 give -40 + 20/2 = -30, so the image spans -30..0.
     */
    public final int computeVerticalOffset(Paint.FontMetricsInt fm) {

        int heightPadding = -image.getHeight();
        int heightPaddingTotal = image.getPadding();
        int offsetTotal = fm.descent - fm.ascent - image.getHeight();
        switch (alignment) {
            case 1:
                return heightPadding + heightPaddingTotal;
            default:
                return fm.ascent + offsetTotal / 2;
        }
    }

    /**
     * When metrics are requested, their four fields are overwritten with the image extent,
     * computed from the paint's own metrics, so the line fits the image.
     */
    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt == null) {
            return this.image.getWidth();
        } else {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int top = this.computeVerticalOffset(fmPaint);
            int bottom = top + this.image.getHeight();
            fontMetricsInt.ascent = top;
            fontMetricsInt.top = top;
            fontMetricsInt.descent = bottom;
            fontMetricsInt.bottom = bottom;
            return this.image.getWidth();
        }
    }

    /**
     * Clamps the drawable to the bitmap and centres it: a 100x60 bitmap and an 80x100 drawable
     * give 80x60 bounds at (10, 0). The bitmap is cleared to the background colour first so old
     * pixels never show, and any failure is only logged.
     */
    public final void renderToBitmap() {
        if (drawable == null || !revealed) {
            return;
        }
        try {
            int drawWidth = Math.min(drawable.getIntrinsicWidth(), image.getWidth());
            int drawHeight = Math.min(drawable.getIntrinsicHeight(), image.getHeight());
            drawable.setBounds(0, 0, drawWidth, drawHeight);
            drawable.getBounds().offsetTo((image.getWidth() - drawWidth) / 2,  (image.getHeight() - drawHeight) / 2);
            Canvas canvas = new Canvas(image.getBitmap());
            PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(mDrawFilter);
            image.getBitmap().eraseColor(LatexConfig.getBackgroundColor());
            drawable.draw(canvas);
            image.invalidateSelf();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int heightOffset = this.computeVerticalOffset(fm);
        int startHeight = y + heightOffset;
        int endHeight = startHeight + this.image.getHeight();
        this.image.setBounds((int)x, startHeight, (int)x + this.image.getWidth(), endHeight);
        this.image.draw(canvas);


        // Painting after the bitmap is drawn means new content appears on a later frame, which
        // invalidateSelf in renderToBitmap requests.
        renderToBitmap();
    }
}
