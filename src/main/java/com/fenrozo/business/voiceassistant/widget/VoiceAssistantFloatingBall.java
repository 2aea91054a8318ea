/*
 * Floating ball that shows one of four assistant statuses: normal, recording, loading or error.
 * Setting a different status calls applyStatus, which first resets every indicator through
 * hideAllStates and then runs the matching show method, so each show method draws onto a cleared
 * ball. The error state reuses the normal image, applies its stroke style and plays a short
 * horizontal shake; the animator for that shake is built lazily and kept for reuse. Child views
 * come from a lazily filled id-to-view cache.
 */
package com.fenrozo.business.voiceassistant.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.loading.UHDILoadingView;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundFrameLayout;

import java.util.HashMap;

import ui.antishake.bezier.BezierInterpolator;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class VoiceAssistantFloatingBall extends FrameLayout {
    @NotNull
    public Status status;
    /**
     * Shake animator. It is null until the first showError, then reused, and cancelled by
     * hideAllStates.
     */
    public ObjectAnimator translationAnimator;
    public HashMap viewCache;

    /**
     * Keyframes for translationX are 0, -4dp, +8dp, -4dp and 0, converted to pixels with the
     * application's display metrics. At density 2 that is 0, -8, 16, -8 and 0 px over 320 ms: a
     * left-right-left shake that ends at rest.
     */
    public final void initTranslationAnimator() {
        if (this.translationAnimator == null) {
            float[] values = new float[5];
            values[0] = 0.0F;
            float offset = -4;
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            values[1] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, resources.getDisplayMetrics());
            Resources resources1 = BaseApplication.Companion.getInstance().getResources();
            values[2] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources1.getDisplayMetrics());
            Resources resources2 = BaseApplication.Companion.getInstance().getResources();
            values[3] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, resources2.getDisplayMetrics());
            values[4] = 0.0F;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", values);
            animator.setInterpolator(new BezierInterpolator(3));
            animator.setDuration(320L);
            this.translationAnimator = animator;
        }

    }

    public final void showError() {
        ((RoundFrameLayout)this._$_findCachedViewById(R.id.rfl_content)).getDelegate().configureStroke(ErrorStateBackground.INSTANCE);
        ImageView imv_normal = (ImageView)this._$_findCachedViewById(R.id.imv_normal);
        imv_normal.setVisibility(View.VISIBLE);
        ((ImageView)this._$_findCachedViewById(R.id.imv_normal)).setImageResource(R.drawable.voiceassistant_floatingball_normal);
        this.initTranslationAnimator();
        ObjectAnimator animator = this.translationAnimator;
        if (animator != null) {
            animator.start();
        }

    }

    /**
     * Only starts the spinner; applyStatus has already hidden the image and recording views and
     * reset the stroke.
     */
    public final void showLoading() {
        UHDILoadingView loadingView = (UHDILoadingView)this._$_findCachedViewById(R.id.loading_view);
        loadingView.showSpinner();
    }

    public final void showNormal() {
        ((ImageView)this._$_findCachedViewById(R.id.imv_normal)).setImageResource(R.drawable.voiceassistant_floatingball_normal);
        ImageView imv_normal = (ImageView)this._$_findCachedViewById(R.id.imv_normal);
        imv_normal.setVisibility(View.VISIBLE);
        ((RoundFrameLayout)this._$_findCachedViewById(R.id.rfl_content)).getDelegate().configureStroke(NormalStateBackground.INSTANCE);
    }

    public final void showRecording() {
        SimpleDraweeView sdv_recording = (SimpleDraweeView)this._$_findCachedViewById(R.id.sdv_recording);
        sdv_recording.setVisibility(View.VISIBLE);
        // Loads the recording drawable through a Fresco image request with auto-play enabled, so
        // an animated resource plays as soon as it is loaded.
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(com.belnodex.edu.ei.R.drawable.voiceassistant_floatingball_recording).build();
        SimpleDraweeView sdv_recording1 = (SimpleDraweeView)this._$_findCachedViewById(R.id.sdv_recording);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        AbstractDraweeControllerBuilder requestBuilder = (PipelineDraweeControllerBuilder) builder;
        requestBuilder.setImageRequest(request);
        sdv_recording1.setController(((PipelineDraweeControllerBuilder) requestBuilder).build());
    }

    /**
     * Puts the ball back to a blank base: the stroke is reset, the shake and the spinner are
     * stopped, and the image and recording views are hidden. Every show method relies on this
     * having run first.
     */
    public final void hideAllStates() {
        ((RoundFrameLayout)this._$_findCachedViewById(R.id.rfl_content)).getDelegate().configureStroke(ResetStateBackground.INSTANCE);
        ObjectAnimator animator = this.translationAnimator;
        if (animator != null) {
            animator.cancel();
        }

        UHDILoadingView loadingView = (UHDILoadingView)this._$_findCachedViewById(R.id.loading_view);
        loadingView.hideSpinner();
        ImageView imv_normal = (ImageView)this._$_findCachedViewById(R.id.imv_normal);
        imv_normal.setVisibility(View.GONE);
        SimpleDraweeView sdv_recording = (SimpleDraweeView)this._$_findCachedViewById(R.id.sdv_recording);
        sdv_recording.setVisibility(View.GONE);
    }

    /**
     * The switch follows the declared Status order (NORMAL 0, RECORDING 1, LOADING 2, ERROR 3), so
     * reordering the enum changes which view each status shows.
     */
    public final void applyStatus() {
        this.hideAllStates();
        switch (this.status.ordinal()) {
            case 0:
                this.showNormal();
                break;
            case 1:
                this.showRecording();
                break;
            case 2:
                this.showLoading();
                break;
            case 3:
                this.showError();
        }

    }

    @NotNull
    public final Status getStatus() {
        return this.status;
    }

    public final void setStatus(@NotNull Status value) {
        // Setting the current value again does nothing, so a running shake or spinner is not
        // restarted.
        if (this.status != value) {
            this.status = value;
            this.applyStatus();
        }

    }

    @JvmOverloads
    public VoiceAssistantFloatingBall(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field is set before inflating so that getStatus is valid at once. showNormal runs
        // after inflation because it needs the inflated views, and it is called directly because
        // setStatus would skip an unchanged NORMAL.
        this.status = Status.NORMAL;
        LayoutInflater.from(context).inflate(R.layout.voiceassistant_layout_floating_ball, this, true);
        this.showNormal();
    }

    /**
     * Mask bit 2 turns attrs into null and bit 4 turns defStyleAttr into 0; the one-argument
     * constructor passes 6 and so gets (context, null, 0).
     */
    public VoiceAssistantFloatingBall(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public VoiceAssistantFloatingBall(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public VoiceAssistantFloatingBall(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Fills the cache on the first lookup of each id. A null result is stored but treated as a
     * miss on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * applyStatus relies on this declaration order, because it switches on the ordinal.
     */
    public enum Status {

        NORMAL, RECORDING, LOADING, ERROR;

        private Status() { }
    }
}
