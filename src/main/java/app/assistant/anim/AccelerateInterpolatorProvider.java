/*
 * Builds a new ease-in cubic Bézier interpolator on each invoke. The curve runs from (0,0) to
 * (1,1) with control points (0.4,0) and (1,1), so motion starts slowly and is still at full speed
 * at the end.
 */
package app.assistant.anim;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccelerateInterpolatorProvider extends Lambda<Interpolator>
        implements Function0<Interpolator> {
    public static final AccelerateInterpolatorProvider instance;

    @Override
    public final Interpolator invoke() {
        return PathInterpolatorCompat.create(0.4F, 0.0F, 1.0F, 1.0F);
    }

    public AccelerateInterpolatorProvider() {
        super(0);
    }

    static {
        instance = new AccelerateInterpolatorProvider();
    }
}
