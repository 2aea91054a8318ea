package com.ixigua.touchtileimageview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.gallery.thumb.TransitionCallback;
import app.gallery.thumb.TransitionMode;

/**
 * Stands in for com.ixigua.touchtileimageview.TouchTileImageView, the outside zoomable tile image
 * view (its base, app.gallery.thumb.TileImageView, is the repo's partial copy and is not built).
 * A small working replacement: it shows the drawable fitted to the view, reports full progress
 * when a transition from a source rect is asked for, and runs the end action of an exit
 * transition at once (no animation, no touch zoom). Only the members the preview page calls.
 */
public class TouchTileImageView extends ImageView {
    private TransitionCallback callback;
    private float aspectRatio;
    private TransitionMode pullDownToDismissStyle = TransitionMode.TransitionAndScale;
    private boolean scaleToDismissEnabled;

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

    /** Enter transition from the source rect: shown at once, progress reported as complete. */
    public void a(Rect viewRect, int[] maskInsetPixel, Rect intrinsicRect, boolean fade, int fadeInsetPixel,
            float cropRatio, Object matrixProvider, Object animationConfig) {
        if (callback != null) {
            callback.onStart();
            callback.onProgress(1f);
            callback.onEnd();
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
}
