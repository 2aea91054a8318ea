/*
 * Switches a composite of four images between three states (no finger, finger detected, loading)
 * by toggling visibility and running one looping animation per state. Each show method records the
 * new state in curState and returns early when that state is already current, so repeated calls
 * neither reset views nor restart animators. The detected state pulses the square image with
 * paired X and Y scale animators, and the loading state spins the loading image. All of these
 * animators loop forever, so they are cancelled on detach and restarted from curState on attach.
 */
package com.fenrozo.business.finger.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnodex.edu.ei.R;

import fingerprint.state.FingerprintState;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 展示未检测到手指、检测到手指、加载中三种状态
 */
public final class FingerHandLoadingView extends FrameLayout {

    /**
     * The four images come from the layout inflated in the constructor. The square and the outline
     * hand are shown in the first two states, and the solid hand and the spinner are shown while
     * loading.
     */
    public final ImageView squareImage;

    public final ImageView handImage;

    public final ImageView handSolidImage;

    public final ImageView loadingImage;

    /**
     * Stays null until the detected state is first shown. It is recreated on each
     * startScaleAnimation call made while neither scale animator is running.
     */
    public ObjectAnimator scaleXAnimator;

    public ObjectAnimator scaleYAnimator;

    /**
     * Stays null until loading is first shown. A cancelled instance is kept here until the next
     * start replaces it.
     */
    public ObjectAnimator rotationAnimator;

    /**
     * Starts as not-detected, so the first showNotDetectFingerState call returns at once and the
     * images keep the visibility set by the layout.
     */
    @NotNull
    public FingerprintState curState = FingerprintState.NOT_DETECT_FINGER;

    public FingerHandLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For
        // example, the one-argument constructor passes 6, so both are defaulted, while the
        // two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public FingerHandLoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with this view as parent and attaches, so the returned root is this view and
        // the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.finger_view_hand_loading, this, true);

        View findViewById = rootView.findViewById(R.id.fingerload_iv_square);

        // Throws if the layout lacks the id, so a missing image fails at construction rather than
        // on the first state change.
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.fingerload_iv_square)");

        this.squareImage = (ImageView) findViewById;

        View findViewById2 = rootView.findViewById(R.id.fingerload_iv_hand);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.fingerload_iv_hand)");
        this.handImage = (ImageView) findViewById2;

        View findViewById3 = rootView.findViewById(R.id.fingerload_iv_hand_solid);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.\u2026fingerload_iv_hand_solid)");
        this.handSolidImage = (ImageView) findViewById3;

        View findViewById4 = rootView.findViewById(R.id.fingerload_iv_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "rootView.findViewById(R.id.fingerload_iv_loading)");
        this.loadingImage = (ImageView) findViewById4;
    }

    public final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 显示未检测到手指状态
     */
    public final void showNotDetectFingerState() {
        if (this.curState == FingerprintState.NOT_DETECT_FINGER) {
            return;
        }
        this.curState = FingerprintState.NOT_DETECT_FINGER;
        showView(this.squareImage);
        showView(this.handImage);
        hideView(this.handSolidImage);
        hideView(this.loadingImage);
        // This state has no animation, so both are stopped, and stopScaleAnimation also puts the
        // square back to full size.
        stopScaleAnimation();
        stopRotationAnimation();
    }

    /**
     * 显示手指准备状态
     */
    public final void showDetectFingerState() {
        if (this.curState == FingerprintState.DETECT_FINGER) {
            return;
        }
        this.curState = FingerprintState.DETECT_FINGER;
        showView(this.squareImage);
        showView(this.handImage);
        hideView(this.handSolidImage);
        hideView(this.loadingImage);
        // Only the pulse runs here; the rotation is stopped in case the view is coming back from
        // loading.
        startScaleAnimation();
        stopRotationAnimation();
    }

    /**
     * 显示加载状态
     */
    public final void showLoadingState() {
        if (this.curState == FingerprintState.LOADING) {
            return;
        }
        this.curState = FingerprintState.LOADING;
        // Loading swaps the outline hand and the square for the solid hand and the spinner.
        hideView(this.squareImage);
        hideView(this.handImage);
        showView(this.handSolidImage);
        showView(this.loadingImage);
        stopScaleAnimation();
        startRotationAnimation();
    }

    public final void startScaleAnimation() {
        ObjectAnimator objectAnimator;
        ObjectAnimator objectAnimator2;
        ObjectAnimator objectAnimator3 = this.scaleXAnimator;
        // New animators are built only when neither scale animator is running, so calling this
        // while already pulsing does nothing.
        if ((objectAnimator3 == null || !objectAnimator3.isRunning()) && ((objectAnimator = this.scaleYAnimator) == null || !objectAnimator.isRunning())) {
            // Keyframes 1.0, 1.125, 1.0, 0.875 run over 1360 ms. A repeat count of -1 loops
            // forever and repeat mode 2 plays every other pass backwards, so the square swells and
            // shrinks by one eighth around its normal size.
            objectAnimator2 = ObjectAnimator.ofFloat(this.squareImage, "scaleX", 1.0f, 1.125f, 1.0f, 0.875f);
            objectAnimator2.setDuration(1360L);
            objectAnimator2.setRepeatCount(-1);
            objectAnimator2.setRepeatMode(2);
            this.scaleXAnimator = objectAnimator2;
            // Uses the same values and timing as X so the square scales uniformly; the two are
            // started back to back below.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.squareImage, "scaleY", 1.0f, 1.125f, 1.0f, 0.875f);
            ofFloat.setDuration(1360L);
            ofFloat.setRepeatCount(-1);
            ofFloat.setRepeatMode(2);
            this.scaleYAnimator = ofFloat;
            ObjectAnimator objectAnimator4 = this.scaleXAnimator;
            if (objectAnimator4 != null) {
                objectAnimator4.start();
            }
            ObjectAnimator objectAnimator5 = this.scaleYAnimator;
            if (objectAnimator5 != null) {
                objectAnimator5.start();
            }
        }
    }

    public final void stopScaleAnimation() {
        // Resets the square to scale 1 so a pulse stopped mid-cycle does not leave it enlarged or
        // shrunk.
        this.squareImage.setScaleX(1.0f);
        this.squareImage.setScaleY(1.0f);
        ObjectAnimator objectAnimator = this.scaleXAnimator;
        if (objectAnimator != null) {
            cancelAnimator(objectAnimator);
        }
        ObjectAnimator objectAnimator2 = this.scaleYAnimator;
        if (objectAnimator2 != null) {
            cancelAnimator(objectAnimator2);
        }
    }

    public final void startRotationAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null && objectAnimator.isRunning()) {
            return;
        }
        // Makes one full turn every 1500 ms. Repeat mode 1 restarts each pass from 0, and the
        // linear interpolator keeps the speed even across the wrap from 360 back to 0.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.loadingImage, "rotation", 0.0f, 360.0f);
        objectAnimator2.setDuration(1500L);
        objectAnimator2.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(1);
        Intrinsics.checkNotNullExpressionValue(objectAnimator2, "this");
        objectAnimator2.setInterpolator(new LinearInterpolator());
        Unit unit = Unit.INSTANCE;
        this.rotationAnimator = objectAnimator2;
        ObjectAnimator objectAnimator3 = this.rotationAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.start();
        }
    }

    public final void stopRotationAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null) {
            cancelAnimator(objectAnimator);
        }
    }

    public final void cancelAnimator(ObjectAnimator objectAnimator) {
        // Listeners are removed before cancel, so no cancel or end callbacks fire for an animator
        // that is being stopped.
        objectAnimator.removeAllListeners();
        objectAnimator.removeAllUpdateListeners();
        objectAnimator.cancel();
    }

    @NotNull
    public final FingerprintState getCurState() {
        return this.curState;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation that belongs to the stored state, matching the cancels made on
        // detach; the not-detected state has no animation.
        if (this.curState == FingerprintState.DETECT_FINGER) {
            startScaleAnimation();
        } else if (this.curState == FingerprintState.LOADING) {
            startRotationAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Both animators repeat forever, so they are cancelled here. curState is left unchanged,
        // and onAttachedToWindow restarts the animation for that state after reattaching.
        stopScaleAnimation();
        stopRotationAnimation();
        super.onDetachedFromWindow();
    }

    public final void setCurState(@NotNull FingerprintState fingerprintState) {
        Intrinsics.checkNotNullParameter(fingerprintState, "<set-?>");
        // Only stores the value. Visibility and animations are left as they are, and a later show
        // call for the same state returns early without applying them.
        this.curState = fingerprintState;
    }

    @JvmOverloads
    public FingerHandLoadingView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public FingerHandLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
