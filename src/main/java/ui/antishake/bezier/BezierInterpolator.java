/*
 * Maps animation progress through a cubic Bezier curve from (0,0) to (1,1) with two control
 * points. getInterpolation uses Newton iteration to find the curve parameter t whose x equals the
 * input, then returns y at that t. The coefficient fields are scratch state: sampleX and sampleY
 * rewrite them on each call, and sampleDerivativeX reads what the last sampleX left, so x must be
 * sampled before its derivative.
 */
package ui.antishake.bezier;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {
    public PointF startPoint;
    public PointF endPoint;
    /**
     * Power-basis coefficients, with x and y kept in separate components.
     */
    public PointF coefficientA = new PointF();
    public PointF coefficientB = new PointF();
    public PointF coefficientC = new PointF();

    public BezierInterpolator(float startX, float startY, float endX, float endY) {
        this(new PointF(startX, startY), new PointF(endX, endY));
    }

    public BezierInterpolator(double startX, double startY, double endX, double endY) {
        this((float) startX, (float) startY, (float) endX, (float) endY);
    }

    public BezierInterpolator(PointF startPoint, PointF endPoint) throws IllegalArgumentException {
        // Only x values are bounded; y may leave [0, 1], which lets the curve overshoot.
        if (startPoint.x < 0F || startPoint.x > 1F) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (endPoint.x < 0F || endPoint.x > 1F) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * 常用预设贝塞尔缓动曲线
     *
     */
    public BezierInterpolator(int presetBezierCurve) {
        // getPresetPoints is called once per coordinate, and each call returns a fresh array
        // ordered startX, startY, endX, endY.
        this(getPresetPoints(presetBezierCurve)[0], getPresetPoints(presetBezierCurve)[1],
                getPresetPoints(presetBezierCurve)[2], getPresetPoints(presetBezierCurve)[3]);
    }

    public static float[] getPresetPoints(int value) {
        switch (value) {
            case 0:
                return new float[]{0f, 0f, 1f, 1f};
            case 1:
                return new float[]{0.47F, 0.0F, 0.745F, 0.715F};
            case 2:
                return new float[]{0.39F, 0.575F, 0.565F, 1.0F};
            case 4:
                return new float[]{0.26F, 0F, 0.6F, 0.2F};
            case 5:
                return new float[]{0.4F, 0.8F, 0.74F, 1.0F};
            case 6:
                return new float[]{0.48F, 0.04F, 0.52F, 0.96F};
            case 7:
                return new float[]{0.4F, 0F, 0.68F, 0.06F};
            case 8:
                return new float[]{0.320F, 0.940F, 0.600F, 1.000F};
            case 9:
                return new float[]{0.66F, 0.0F, 0.34F, 1.0F};
            case 10:
                return new float[]{0.52F, 0F, 0.74F, 0F};
            case 11:
                return new float[]{0.260F, 1.000F, 0.480F, 1.000F};
            case 12:
                return new float[]{0.76F, 0.0F, 0.24F, 1.0F};
            case 13:
                return new float[]{0.64F, 0F, 0.78F, 0F};
            case 14:
                return new float[]{0.220F, 1.000F, 0.360F, 1.000F};
            case 15:
                return new float[]{0.84F, 0.0F, 0.16F, 1.0F};
            case 16:
                return new float[]{0.66F, 0F, 0.86F, 0F};
            case 17:
                return new float[]{0.140F, 1.000F, 0.340F, 1.000F};
            case 18:
                return new float[]{0.9F, 0.0F, 0.1F, 1.0F};
            // Any value without a case, such as 3 or a negative number, falls here.
            default:
                return new float[]{0.445F, 0.05F, 0.55F, 0.95F};
        }
    }

    public final float sampleX(float t) {
        // For the curve (0.42, 0, 0.58, 1): C = 1.26, B = 0.48 - 1.26 = -0.78, A = 1 - 1.26 + 0.78
        // = 0.52, and Horner's form gives sampleX(0.5) = 0.5.
        coefficientC.x = 3.0F * startPoint.x;
        coefficientB.x = 3.0F * (endPoint.x - startPoint.x) - coefficientC.x;
        coefficientA.x = 1.0F - coefficientC.x - coefficientB.x;
        return t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x));
    }

    public float sampleY(float t) {
        coefficientC.y = 3.0F * startPoint.y;
        coefficientB.y = 3.0F * (endPoint.y - startPoint.y) - coefficientC.y;
        coefficientA.y = 1.0F - coefficientC.y - coefficientB.y;
        return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y));
    }

    public final float sampleDerivativeX(float t) {
        // Derivative of the same cubic, 3At^2 + 2Bt + C. At t = 0.5 the example curve gives 1.26 -
        // 0.39 = 0.87.
        return coefficientC.x + (2.0F * coefficientB.x + 3.0F * coefficientA.x * t) * t;
    }

    private static final double EPS = 1e-3;

    // 牛顿迭代求解 x 对应的参数 t
    public float solveTForX(float x) {
        float t = x;
        // At most 13 passes; if the error never falls below EPS, the last t is returned without a
        // further check.
        for (int i = 1; i < 14; i++) {
            float diff = sampleX(t) - x;
            if (Math.abs(diff) < EPS) {
                break;
            }
            // Newton step: moves t by the x error divided by the slope at t.
            t = t - diff / sampleDerivativeX(t);
        }
        return t;
    }

    @Override
    public float getInterpolation(float x) {
        float t = solveTForX(x);
        return sampleY(t);
    }




}
