/*
 * Builds a ValueAnimator that interpolates a float from start to end over the given duration and
 * starts it before returning, so callers receive an animator that is already running. Callers
 * reach it through the static INSTANCE companion.
 */
package app.hanzi.loader;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AnimatorFactory {

    public static final AnimatorFactory.Companion INSTANCE = new AnimatorFactory.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ValueAnimator createAnimator(long duration, float start, float end) {
            ValueAnimator animatorFactory = ValueAnimator.ofFloat(new float[]{start, end});
            animatorFactory.setDuration(duration);
            animatorFactory.start();
            return animatorFactory;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
