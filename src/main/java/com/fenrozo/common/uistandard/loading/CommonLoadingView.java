/*
 * A frame that inflates a layout holding a LoadingCircleView, styles that circle from XML
 * attributes and switches it on and off. The constructor reads the colors and white mode, inflates
 * the layout, themes the circle and starts its animation at once, so a freshly built view already
 * spins. setLoading and isLoading then act on this view's and the circle's visibility, and every
 * lookup of the circle goes through findCachedView, which keeps a map from view id to child.
 */
package com.fenrozo.common.uistandard.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonLoadingView extends FrameLayout {

    /**
     * -1 means "not set" for both colors; the circle's colors are replaced only when
     * backgroundColor and progressColor both end up other than -1.
     */
    public int backgroundColor = -1;
    public int progressColor = -1;
    public boolean whiteLoadingMode = false;

    /**
     * Showing makes this view and the circle visible and starts the animation. Hiding stops the
     * animation, which discards the circle's animator, and hides only the circle, so this frame
     * stays visible but isLoading then reports false.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ViewContextKt.setVisibilityVisible(this);
            LoadingCircleView loading_circle_view = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
            if (loading_circle_view != null) {
                ViewContextKt.setVisibilityVisible(loading_circle_view);
            }
            // start animation
            LoadingCircleView loading_circle_view2 = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
            if (loading_circle_view2 != null)
                loading_circle_view2.startAnimation();
        } else {
            // stop animation
            LoadingCircleView loading_circle_view = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
            if (loading_circle_view != null)
                loading_circle_view.stopAnimation();
            LoadingCircleView loading_circle_view2 = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
            if (loading_circle_view2 != null) {
                ViewContextKt.setVisibilityGone(loading_circle_view2);
            }
        }
    }

    /**
     * True while this view and its circle show: setLoading(true) shows both, setLoading(false)
     * hides the circle. A view laid out hidden is not loading, though its circle starts shown.
     */
    public final boolean isLoading() {
        View circle = findCachedView(R.id.loading_circle_view);
        return getVisibility() == View.VISIBLE && circle != null && circle.getVisibility() == View.VISIBLE;
    }

    @JvmOverloads
    public CommonLoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The indices given to the TypedArray getters follow the order of this array: 0
            // background_color, 1 progress_color, 2 white_loading_mode.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                    R.attr.background_color, R.attr.progress_color, R.attr.white_loading_mode
            });
            this.whiteLoadingMode = a.getBoolean(2, false);
            this.backgroundColor = a.getColor(0, this.backgroundColor);
            this.progressColor = a.getColor(1, this.progressColor);
            a.recycle();
        }

        // The inflated children must be attached to this frame before any findCachedView call,
        // because the lookups below search this view's children.
        LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_common_loading, this, true);
        // White mode is applied first, so explicit colors, when both are set, override it.
        if (whiteLoadingMode) {
            LoadingCircleView loading_circle_view = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
            if (loading_circle_view != null)
                loading_circle_view.applyWhiteTheme();
        }
        if (backgroundColor != -1 && progressColor != -1) {
            ((LoadingCircleView) findCachedView(R.id.loading_circle_view)).setColors(backgroundColor, progressColor);
        }
        LoadingCircleView loading_circle_view = (LoadingCircleView) findCachedView(R.id.loading_circle_view);
        if (loading_circle_view != null)
            loading_circle_view.startAnimation();
    }

    // Fills in the default for each argument whose bit is set in mask.
    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HashMap<Integer, View> viewCache;

    /**
     * Looks a child up by id once and remembers it, creating the map on first use. A failed lookup
     * stores null, which the next call treats as a miss, so it searches again rather than caching
     * the absence.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }


    @JvmOverloads
    public CommonLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only the defStyleAttr bit, so defStyleAttr becomes 0 and attrs passes
        // through.
        this(context, attrs, 0, 4, null);
    }


    @JvmOverloads
    public CommonLoadingView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }
}
