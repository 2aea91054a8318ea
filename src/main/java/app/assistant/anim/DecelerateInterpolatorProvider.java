/*
 * Builds a new ease-out cubic Bézier interpolator on each invoke. The curve runs from (0,0) to
 * (1,1) with control points (0,0) and (0.2,1), so motion starts at full speed and eases to rest.
 */
package app.assistant.anim;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecelerateInterpolatorProvider extends Lambda<Interpolator>
        implements Function0<Interpolator> {
    public static final DecelerateInterpolatorProvider instance;

    @Override
    public final Interpolator invoke() {
        return PathInterpolatorCompat.create(0.0F, 0.0F, 0.2F, 1.0F);
    }

    public DecelerateInterpolatorProvider() {
        super(0);
    }

    static {
        instance = new DecelerateInterpolatorProvider();
    }
}
