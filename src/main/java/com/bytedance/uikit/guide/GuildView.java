/*
 * Shows a guide image that bobbles along one axis and then fades and hides. showGuide first hides
 * any previous run, then starts a 700ms back-and-forth translation and a fade that starts at
 * 6300ms and ends at 7000ms. It then posts hideGuide after hideDelay. translateTo positions the
 * image by subtracting fixed dp offsets from the target point.
 */
package com.bytedance.uikit.guide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public  final class GuildView extends AppCompatImageView {

    public ObjectAnimator animator;
    public float offsetX;
    public float offsetY;

    public final void translateTo(float x, float y) {
        // Subtracting the 10dp and 5dp offsets places the point (offsetX, offsetY) of the image on
        // (x, y).
        this.setTranslationX(x - this.offsetX);
        this.setTranslationY(y - this.offsetY);
    }

    public final void showGuide(float angle, long hideDelay) {
        this.hideGuide();
        this.setVisibility(View.VISIBLE);
        this.setAlpha(1.0F);
        // Angle 0 bobbles vertically; every other angle uses translationX.
        String property = angle == 0.0F ? (String)"translationY" : "translationX";
        // The target is chosen by angle. For 90 it is translationX minus 100px. For 270 or -90 it
        // is translationX plus 100px. For any other angle it is translationY plus 100px, so angle
        // 0 moves the image 100px down and back.
        ObjectAnimator bobble = ObjectAnimator.ofFloat(this, property,
                angle == 90.0F? this.getTranslationX() - 100.0F :
                (angle != 270.0F && angle != -90.0F ? this.getTranslationY() : this.getTranslationX())
                        + 100.0F);
        bobble.setDuration(700L);
        // Ten repeats in reverse mode give eleven 700ms passes, about 7.7s of movement in total.
        bobble.setRepeatCount(10);
        bobble.setRepeatMode(ValueAnimator.REVERSE);
        bobble.start();
        animator = bobble;
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 0.0F);
        fade.setDuration(700L);
        // 6300ms plus 700ms means the fade finishes at 7000ms, the default hideDelay.
        fade.setStartDelay(6300L);
        fade.start();
        animator = fade;
        this.postDelayed(
            new Runnable() {
                public final void run() {
                    hideGuide();
                }
            }, hideDelay);
    }

    // Uses the default hide delay of 7000ms when bit 2 of the mask is set
    public static void showGuideWithDefaults(GuildView view,
          float angle, long hideDelay,
            int mask, Object marker) {
        // Only bit 2 is tested: a mask of 2 or 3 replaces the passed delay with 7000ms, while a
        // mask of 0 or 1 keeps it.
        if ((mask & 2) != 0) {
            hideDelay = 7000L;
        }
        view.showGuide(angle, hideDelay);
    }

    public final void hideGuide() {
        // INVISIBLE keeps the layout space reserved, so the view's position is unchanged when it
        // is shown again.
        this.setVisibility(View.INVISIBLE);
        ObjectAnimator current = animator;
        if (current != null) {
            // Listeners are removed before cancel so that no end or cancel callback runs from this
            // teardown.
            current.removeAllListeners();
            current.removeAllUpdateListeners();
            current.cancel();
        }

    }

    public GuildView(@NotNull Context context) {
        this(context, null);
    }

    public GuildView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuildView(@NotNull Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context context1 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        // The two offsets are computed once, here, and translateTo subtracts them from every
        // target point.
        this.offsetX = DensityUtils.dpToPx(context1, 10.0F);
        Context context2 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        this.offsetY = DensityUtils.dpToPx(context2, 5.0F);
        this.setPivotX(this.offsetX);
        this.setPivotY(this.offsetX);
    }

}
