/*
 * Gathers view helpers: a press effect that shrinks a target view, springs it back and fires
 * haptics, the scale animations behind it, touch-delegate lookup, ClickGuard binding and the
 * shared fragment slide animation. bounceWhenPressed drives animateScale, then calls resetScale
 * 300 ms later on the main handler, so the shrink and the return each take 300 ms, back to back.
 */
package ui.antishake;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fenrozo.common.utility.context.BaseApplication;

import ui.antishake.bezier.BezierInterpolator;
import app.touch.TouchDelegateHelper;
import app.style.ClickGuard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ViewEffectsKt {
    /**
     * 下沉动画
     */
    public static final void bounceWhenPressed(@NotNull View $this$bounceWhenPressedWithoutProxy, @NotNull View targetView, @Nullable View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter($this$bounceWhenPressedWithoutProxy, "$this$bounceWhenPressedWithoutProxy");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        $this$bounceWhenPressedWithoutProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Named duration but used as the scale factor, so the target shrinks to 95% of its
                // size.
                float duration = 0.95F;
                animateScale(targetView, duration);
                // Matches the 300 ms shrink animation, so the reset starts as the shrink ends.
                long delay = 300L;
                BaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        resetScale(targetView);
                    }
                }, delay);
                if (clickListener != null) {
                    // The listener receives the view the click was set on, not targetView, so the
                    // pressed view and the animated one may differ.
                    clickListener.onClick($this$bounceWhenPressedWithoutProxy);
                }
                triggerHaptic($this$bounceWhenPressedWithoutProxy);
            }
        });
    }

    public static final void animateScale(@Nullable View $this$animateScale, float duration) {
        if ($this$animateScale == null) return;
        // Snapping to full size and cancelling the running animation first means a fast second
        // press restarts the shrink from 1.0 rather than from a partly reset scale.
        $this$animateScale.setScaleX(1.0F);
        $this$animateScale.setScaleY(1.0F);
        $this$animateScale.animate().cancel();
        $this$animateScale.animate().scaleX(duration).scaleY(duration).setInterpolator(new BezierInterpolator(0.42D, 0.0D, 0.58D, 1.0D)).setDuration(300L).setStartDelay(0L).start();
    }

    public static final void resetScale(@Nullable View $this$resetScale) {
        if ($this$resetScale == null) return;
        $this$resetScale.animate().cancel();
        $this$resetScale.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(new BezierInterpolator(0.42D, 0.0D, 0.58D, 1.0D)).setDuration(300L).setStartDelay(0L).start();
    }

    public static final void triggerHaptic(@NotNull View $this$hapticFeedback) {
        Intrinsics.checkNotNullParameter($this$hapticFeedback, "$this$hapticFeedback");
        // Uses the long-press constant as the feedback type on every press.
        $this$hapticFeedback.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    @NotNull
    public static final TouchDelegateHelper getTouchDelegateHelper(@NotNull View $this$touchDelegateHelper, @Nullable Integer generation) {
        Intrinsics.checkNotNullParameter($this$touchDelegateHelper, "$this$touchDelegateHelper");
        // Null or values below 1 use obtain on the view alone. For example, generation 2 passes
        // the view and getAncestor(view, 2) to obtainWithDelegate.
        if (generation != null && generation >= 1) {
            TouchDelegateHelper touchDelegateHelper = TouchDelegateHelper.obtainWithDelegate($this$touchDelegateHelper, TouchDelegateHelper.getAncestor($this$touchDelegateHelper, generation));
            Intrinsics.checkExpressionValueIsNotNull(touchDelegateHelper, "TouchDelegateHelper.getI…w(this, generation)\n    )");
            return touchDelegateHelper;
        }
        TouchDelegateHelper touchDelegateHelper = TouchDelegateHelper.obtain($this$touchDelegateHelper);
        Intrinsics.checkExpressionValueIsNotNull(touchDelegateHelper, "TouchDelegateHelper.getInstance(this)");
        return touchDelegateHelper;
    }

    public static final void bindAntiShake(@NotNull View.OnClickListener $this$bindViewsAntiShake, @NotNull View... views) {
        Intrinsics.checkNotNullParameter($this$bindViewsAntiShake, "$this$bindViewsAntiShake");
        Intrinsics.checkNotNullParameter(views, "views");
        for (View view : views) {
            // Unlike bindUnShake, entries are not null-checked, so a null view throws. Each view
            // gets its own ClickGuard.
            view.setOnClickListener((new ClickGuard($this$bindViewsAntiShake, 0, false, 6, null)));
        }
    }

    public static final void setCommonAnimator(@NotNull FragmentTransaction $this$setCommonAnimator) {
        Intrinsics.checkNotNullParameter($this$setCommonAnimator, "$this$setCommonAnimator");
        // Delegates to the shared FragmentSlideAnimator instance.
        FragmentSlideAnimator.INSTANCE.applySlideAnimation($this$setCommonAnimator);
    }
}
