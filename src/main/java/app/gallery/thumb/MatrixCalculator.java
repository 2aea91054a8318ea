/*
 * Declares one method that builds a transform matrix from target and viewport rectangles.
 */
package app.gallery.thumb;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixCalculator {
    /**
     * 计算转换矩阵
     */
    Matrix computeMatrix(RectF target, RectF viewport, Matrix scaleMatrix);
}
