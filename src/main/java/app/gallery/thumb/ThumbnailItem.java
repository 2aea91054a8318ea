/*
 * Wraps a thumbnail drawable and registers the view as its redraw callback. It computes the matrix
 * that places the drawable's bounds in the view rectangle according to the chosen ScalePosition.
 */
package app.gallery.thumb;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import region.tile.DrawableWrapper;
import app.gallery.thumb.util.MatrixUtil;

public class ThumbnailItem {
    public final DrawableWrapper<Drawable> drawable;
    public final Matrix matrix;

    public ThumbnailItem(@NonNull Drawable drawable, @NonNull View view,
                         // 当前Item的矩形
                         @NonNull RectF viewRect,
                         // 位置
                         @NonNull ScalePosition position) {
        // The matrix is computed once here; later changes to viewRect or to the drawable's size do
        // not update it.
        this.drawable = new DrawableWrapper<>(drawable);
        // 重绘回调
        this.drawable.setCallback(view);
        // 转换矩阵
        this.matrix = computeMatrix(viewRect, position);
    }

    public final Matrix computeMatrix(@NonNull RectF viewRect, @NonNull ScalePosition position) {
        RectF bounds = MatrixUtil.getBoundsF(drawable);
        if (position == ScalePosition.NONE) {
            return MatrixUtil.computeFit(
                    bounds,
                    new RectF(viewRect)
            );
        } else if (position == ScalePosition.CENTER) {
            // 居中变换
            return MatrixUtil.computeCenter(
                    bounds,
                    new RectF(viewRect)
            );
        } else if (position == ScalePosition.TOP) {
            // 顶部变换
            return MatrixUtil.computeTop(bounds,
                    new RectF(viewRect));
        } else {
            // Reached only when position is null, since all three constants are handled above; the
            // == comparisons mean a null position raises this exception rather than a
            // NullPointerException.
            throw new IllegalArgumentException("unknown thumbnail scale position");
        }
    }
}
