/*
 * Display configuration that precomputes two matrices from the view and content rectangles. One
 * scales the content to a third of the view and centres it; the other turns it 90 degrees first.
 * setRects must run before any matrix getter, because those read fitMatrix, rotatedMatrix and
 * contentRect. Each getter passes both matrices, the content rect and the requested Rotation to
 * ZoomMath.computeMatrix.
 */
package app.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gallery.thumb.Rotation;
import zoom.display.DisplayConfiguration;
import zoom.matrix.MatrixProvider;
import zoom.transform.ZoomMath;
import zoom.transform.ZoomRule;
import zoom.rule.ReboundZoomRule;

public class ZoomTransform implements DisplayConfiguration  {

    public MatrixProvider fitMatrix;
    public RectF contentRect;
    public MatrixProvider rotatedMatrix;

    public static MatrixProvider computeFit(RectF viewRect, RectF contentRect) {
        // The scale is a third of the view size divided by the content size, and the smaller axis
        // wins so the content fits both ways. For example, a 900x600 view with 100x100 content
        // gives min(3, 2) = 2.
        float newPercentWidth = (viewRect.width() / 3) / contentRect.width();
        float newPercentHeight = (viewRect.height() / 3) / contentRect.height();

        float newPercent = Math.min(newPercentWidth, newPercentHeight);

        float translateX = viewRect.centerX() - contentRect.centerX();
        float translateY = viewRect.centerY() - contentRect.centerY();

        Matrix matrix = new Matrix();
        // Scaling about the content centre keeps that centre fixed, so the translation then moves
        // it onto the view centre.
        matrix.setScale(newPercent, newPercent, contentRect.centerX(), contentRect.centerY());
        matrix.postTranslate(translateX, translateY);

        return new MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    public static MatrixProvider computeRotated(RectF viewRect, RectF contentRect) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // mapRect gives the rotated bounds. For example, 200x100 content at the origin turned 90
        // degrees spans x -100..0 and y 0..200, so the shift below adds 100 to x.
        RectF rotated = new RectF(contentRect);
        matrix.mapRect(rotated);

        matrix.postTranslate(-rotated.left, -rotated.top); // 矩阵可以直接修正坐标位置

        // The fit uses a rect with width and height swapped, matching the rotated content that now
        // sits at the origin.
        matrix.postConcat(computeFit(viewRect, new RectF(0, 0, contentRect.height(), contentRect.width())).getMatrix());
        return new MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    @Override
    public void setRects(RectF viewRect, RectF contentRect) {
        // The rect is copied, so later changes to the caller's rect do not affect the stored one.
        this.contentRect = new RectF(contentRect);
        this.fitMatrix = computeFit(viewRect, contentRect);
        this.rotatedMatrix = computeRotated(viewRect, contentRect);

    }

    @Override
    public void onMatrixChanged(Matrix matrix) { }

    @Nullable
    @Override
    public ZoomRule[] getZoomRules() {
        // A new ReboundZoomRule is built on each call.
        return new ZoomRule[]{new ReboundZoomRule()};
    }

    @Nullable
    @Override
    public ZoomRule getZoomRule(Rotation degree) {
        return null;
    }

    @Override
    public Matrix transformMatrix(Matrix matrix, Rotation transform) {
        return ZoomMath.computeMatrix(fitMatrix.getMatrix(), rotatedMatrix.getMatrix(), contentRect, transform);
    }

    @Override
    public Matrix[] getMatrices(Rotation degree) {
        return new Matrix[0];
    }

    @NonNull
    @Override
    public Matrix getInitialMatrix(Rotation transform) {
        return ZoomMath.computeMatrix(fitMatrix.getMatrix(), rotatedMatrix.getMatrix(), contentRect, transform);
    }

    @NonNull
    @Override
    public Matrix getFinalMatrix(Rotation transform) {
        return ZoomMath.computeMatrix(fitMatrix.getMatrix(), rotatedMatrix.getMatrix(), contentRect, transform);
    }

    @NonNull
    @Override
    public Matrix getCurrentMatrix(Rotation transform) {
        return ZoomMath.computeMatrix(fitMatrix.getMatrix(), rotatedMatrix.getMatrix(), contentRect, transform);
    }
}
