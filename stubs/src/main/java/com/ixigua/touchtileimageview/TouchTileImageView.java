package com.ixigua.touchtileimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.gallery.thumb.ImageSource;
import app.gallery.thumb.TransitionCallback;
import app.gallery.thumb.TransitionMode;

/**
 * Stands in for com.ixigua.touchtileimageview.TouchTileImageView, the outside zoomable tile image
 * view (its base, app.gallery.thumb.TileImageView, is the repo's partial copy and is not built).
 * A small working replacement: it shows the drawable fitted to the view, reports full progress
 * when a transition from a source rect is asked for, and runs the end action of an exit
 * transition at once (no animation, no touch zoom); it decodes a whole image file in one pass (no
 * tiles). Only the members the preview pages (PreviewActivity, LegendTouchTileImageView) call.
 */
public class TouchTileImageView extends ImageView {
    private TransitionCallback callback;
    private float aspectRatio;
    private TransitionMode pullDownToDismissStyle = TransitionMode.TransitionAndScale;
    private boolean scaleToDismissEnabled;
    private Bitmap.Config preferredBitmapConfig = Bitmap.Config.ARGB_8888;

    public TouchTileImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setBounceEdgeEffect(boolean enabled) {
    }

    public void setBounceScaleEffect(boolean enabled) {
    }

    public void setBounceFlingEffect(boolean enabled) {
    }

    public void setMultiThreadDecodeEnabled(boolean enabled) {
    }

    public void setCallback(TransitionCallback callback) {
        this.callback = callback;
    }

    public void setImageAspectRatio(float ratio) {
        this.aspectRatio = ratio;
    }

    public float getImageAspectRatio() {
        return aspectRatio;
    }

    public void setPullDownToDismissStyle(TransitionMode style) {
        this.pullDownToDismissStyle = style;
    }

    public TransitionMode getPullDownToDismissStyle() {
        return pullDownToDismissStyle;
    }

    public void setScaleToDismissEnabled(boolean enabled) {
        this.scaleToDismissEnabled = enabled;
    }

    public boolean isScaleToDismissEnabled() {
        return scaleToDismissEnabled;
    }

    /** Adds the image drawable (the library's addDrawable). */
    public void a(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * Enter transition from the source rect: shown at once, progress reported as complete (the
     * pages take the callback's start and end as those of a dismiss gesture).
     */
    public void a(Rect viewRect, int[] maskInsetPixel, Rect intrinsicRect, boolean fade, int fadeInsetPixel,
            float cropRatio, Object matrixProvider, Object animationConfig) {
        if (callback != null) {
            callback.onProgress(1f);
        }
    }

    /** Exit transition toward the source rect: the end action runs at once. */
    public void a(Rect viewRect, int[] maskInsetPixel, Rect intrinsicRect, boolean fade, int fadeInsetPixel,
            float cropRatio, Object matrixProvider, Object animationConfig, Runnable endAction) {
        endAction.run();
    }

    /** Exit transition without a source rect (fade out): the end action runs at once. */
    public void a(Rect viewRect, Runnable endAction) {
        endAction.run();
    }

    /** Back to the fitted scale; this view never zooms, so there is nothing to undo. */
    public void resetScale(Object viewRect, Object insets, boolean animate, Object animationConfig) {
    }

    /** Back to the fitted scale, then the end action (at once: no animation). */
    public void resetScaleWithEndAction(Object viewRect, Object insets, boolean animate, Object animationConfig,
            Runnable endAction) {
        endAction.run();
    }

    /** Runs the action once the view's queue (its UI thread) gets to it. */
    public void enqueueAction(Runnable action) {
        post(action);
    }

    public void setPreferredBitmapConfig(Bitmap.Config config) {
        this.preferredBitmapConfig = config;
    }

    /** Shows the drawable that stands for a failed load. */
    public void setErrorDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /** Decodes the whole image from the source in the preferred config and shows it; the source is released. */
    public void setImageFile(ImageSource source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = preferredBitmapConfig;
        Bitmap bitmap = null;
        try (java.io.InputStream in = source.getInputStream()) {
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (java.io.IOException ignored) {
            // An unreadable source leaves the thumbnail in place.
        } finally {
            source.release();
        }
        if (bitmap != null) {
            setImageAspectRatio(bitmap.getWidth() / (float) bitmap.getHeight());
            setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /** Lets go of the media shown before a new one is set: the shown image is dropped. */
    public void releaseMedia() {
        recycle();
    }

    /** Drops the shown image. */
    public void recycle() {
        setImageDrawable(null);
    }
}
