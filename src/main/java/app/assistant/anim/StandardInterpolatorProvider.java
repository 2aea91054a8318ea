/*
 * Builds a new ease-in-out cubic Bézier interpolator on each invoke. The curve runs from (0,0) to
 * (1,1) with control points (0.4,0) and (0.2,1), so it starts slowly and ends slowly.
 */
package app.assistant.anim;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StandardInterpolatorProvider extends Lambda<Interpolator>
        implements Function0<Interpolator> {
    public static final StandardInterpolatorProvider instance;

    @Override
    public final Interpolator invoke() {
        return PathInterpolatorCompat.create(0.4F, 0.0F, 0.2F, 1.0F);
    }

    public StandardInterpolatorProvider() {
        super(0);
    }

    static {
        instance = new StandardInterpolatorProvider();
    }
}
