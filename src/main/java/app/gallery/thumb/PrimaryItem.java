/*
 * Wraps a tiled region drawable as the main image and registers the view as its redraw callback.
 * It computes, once at construction, a matrix that fits the drawable's bounds into the given view
 * rectangle. recycle frees all of its tiles.
 */
package app.gallery.thumb;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import region.tile.DrawableWrapper;
import region.tile.TileRegionDrawable;
import app.gallery.thumb.util.MatrixUtil;

// 显示主图
public class PrimaryItem {

    public final DrawableWrapper<TileRegionDrawable> drawable;
    // 变换矩阵
    public final Matrix matrix;

    public PrimaryItem(@NonNull TileRegionDrawable drawable, @NonNull View view, @NonNull RectF viewRect) {
        this.drawable = new DrawableWrapper<>(drawable);
        this.drawable.setCallback(view);
        this.matrix = computeMatrix(viewRect);
    }

    /**
     * A copy of viewRect is passed, so the caller's rectangle is not handed to MatrixUtil.
     */
    public final Matrix computeMatrix(@NonNull RectF viewRect) {
        // 变换矩阵，原始矩阵，目标矩阵
        return MatrixUtil.computeFit(
                MatrixUtil.getBoundsF(drawable),
                new RectF(viewRect)
        );
    }

    public void recycle() {
        drawable.getDrawable().recycleAll();
    }
}
