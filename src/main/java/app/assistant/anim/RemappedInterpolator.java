/*
 * Replays a slice of another interpolator's curve as a full 0-to-1 interpolation. Input is mapped
 * onto the base's [start, end] span, and the output is shifted and scaled so that the slice begins
 * at 0 and ends at 1.
 */
package app.assistant.anim;

import android.animation.TimeInterpolator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RemappedInterpolator implements TimeInterpolator {

    public final float start;

    public final float end;

    @NotNull
    public final TimeInterpolator base;

    public final float startOutput;

    public final float range;

    public final float outputRange;

    @Override
    public float getInterpolation(float input) {
        // Example: a linear base with start 0.2 and end 0.6 gives range 0.4, startOutput 0.2 and
        // outputRange 0.4; input 0.5 reads base(0.4) = 0.4, giving (0.4 - 0.2) / 0.4 = 0.5.
        return (this.base.getInterpolation(this.start + input * this.range) - this.startOutput) / this.outputRange;
    }

    public RemappedInterpolator(@NotNull TimeInterpolator base, float start, float end) {
        Intrinsics.checkNotNullParameter(base, "base");
        this.base = base;
        this.start = start;
        this.end = end;
        // The base is sampled at both ends only once, here in the constructor.
        this.startOutput = this.base.getInterpolation(this.start);
        float endOutput = this.base.getInterpolation(this.end);
        this.range = (this.end - this.start) / 1.0F;
        // If the base returns the same value at start and end, outputRange is 0 and float division
        // yields infinity or NaN rather than throwing.
        this.outputRange = (endOutput - this.startOutput) / 1.0F;
    }


}
