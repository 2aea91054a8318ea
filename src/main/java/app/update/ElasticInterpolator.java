/*
 * Interpolator whose output oscillates while settling toward 1; at input 0 the sine term is
 * sin(-π/2), so the output starts at 0.
 */
package app.update;

import android.view.animation.Interpolator;

/**
 * Elastic interpolator.
 */

public class ElasticInterpolator implements Interpolator {
    public float mTension;
    public ElasticInterpolator(float mTension) {
        this.mTension = mTension;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - mTension / 4) * (2 * Math.PI) / mTension) + 1);
    }
}
