/*
 * A frame layout that plays an entrance animation for a guide. A container scales and fades in
 * over 600 ms, and a text and an image fade in over 300 ms after a 500 ms delay. Each started
 * animator is kept in a list so cancelAnimations can stop them all. Once dismiss runs, the view is
 * gone and showIfNotDismissed does nothing, since nothing in this class clears the flag.
 */
package com.fenrozo.business.solution.search.take.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common4.ViewUtilsKt;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleSampleGuideView extends FrameLayout {

    public final LinearLayout container;

    public final TextView hintText;

    public final ImageView hintImage;

    /**
     * Set by dismiss and never cleared in this class; showIfNotDismissed checks it before
     * animating.
     */
    public boolean dismissed;

    /**
     * Each startAnimations call adds three entries, and the list is emptied only in
     * cancelAnimations.
     */
    public final List<ViewPropertyAnimator> animators;

    public final void startAnimations() {
        ViewUtilsKt.setVisible(this);
        this.container.setVisibility(View.VISIBLE);
        // Resetting scale and alpha to zero first makes each call replay the full entrance, even
        // after an earlier run has finished.
        this.container.setScaleX(0.0F);
        this.container.setAlpha(0.0F);
        ViewPropertyAnimator containerAnimator = this.container.animate()
                .scaleX(1.0F)
                .alpha(1.0F)
                .setDuration(600L);
        this.animators.add(containerAnimator);
        containerAnimator.start();

        this.hintText.setAlpha(0.0F);
        ViewPropertyAnimator tvAnimator = this.hintText.animate()
                .setStartDelay(500L)
                .alpha(1.0F)
                .setDuration(300L);
        this.animators.add(tvAnimator);
        tvAnimator.start();

        this.hintImage.setAlpha(0.0F);
        ViewPropertyAnimator ivAnimator = this.hintImage.animate()
                .setStartDelay(500L)
                .alpha(1.0F)
                .setDuration(300L);
        this.animators.add(ivAnimator);
        ivAnimator.start();
    }

    public final void showIfNotDismissed() {
        if (this.dismissed) {
            return;
        }
        this.startAnimations();
    }

    public final void cancelAnimations() {
        Iterator iterator = this.animators.iterator();

        while (iterator.hasNext()) {
            ViewPropertyAnimator animator = (ViewPropertyAnimator) iterator.next();
            animator.cancel();
        }
        this.animators.clear();
    }

    public final void dismiss() {
        // The flag is set before the animators are cancelled, so any showIfNotDismissed call from
        // here on is ignored.
        this.dismissed = true;
        ViewUtilsKt.setGone(this);
        this.cancelAnimations();
    }

    @JvmOverloads
    public SingleSampleGuideView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.animators = new ArrayList<ViewPropertyAnimator>();

        // With a non-null root and attachToRoot true, inflate returns this view itself, so the
        // lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.solution_view_single_sample_guide, this, true);
        View child = view.findViewById(R.id.sample_ll_guide_container_hint);

        this.container = (LinearLayout) child;
        child = view.findViewById(R.id.sample_tv_guide_hint);
        this.hintText = (TextView) child;
        child = view.findViewById(R.id.sample_iv_guide_hint);
        this.hintImage = (ImageView) child;
    }

    public SingleSampleGuideView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // one-argument constructor passes 6 (2 plus 4), so both values fall back.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public SingleSampleGuideView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, null);
    }

    @JvmOverloads
    public SingleSampleGuideView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }
}
