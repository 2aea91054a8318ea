/*
 * Holds the layered images of one picture: an optional placeholder, a list of thumbnails kept
 * sorted by matrix scale, and an optional tiled primary image. drawItems paints them in that order
 * under one shared canvas matrix, so the primary lands on top, and it feeds the primary its
 * viewport before drawing. Four flags live on the layer and are pushed to the primary's tiled
 * drawable both when they are toggled and whenever setPrimary installs a new primary. updateBounds
 * moves every layer with the same center, scale, alpha and optional rotation.
 */
package app.gallery.thumb;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import region.tile.DrawableWrapper;
import region.tile.TileRegionDrawable;
import app.gallery.thumb.util.FloatCompare;
import app.gallery.thumb.util.MathUtil;

/**
 * 缩略图
 */
public class ThumbnailLayer {

    // 内部使用画笔，颜色为0
    public final Paint paint = new Paint();
    /**
     * Kept in ascending scale order by addItem; getMatrix, getScales and drawItems rely on that
     * order.
     */
    public final List<ThumbnailItem> items = new ArrayList<>();
    // 最原始的缩略图
    public DrawableWrapper<Drawable> placeholder;

    // 主图
    public PrimaryItem primary;
    /**
     * Remembered here so that setPrimary applies the same options to a primary installed later.
     */
    public boolean showFrame = false;
    public boolean showShadow = false;
    public boolean showBorder = false;
    public boolean showOverlay = false;

    public ThumbnailLayer(){
        paint.setColor(0);
    }

    // 开启调试框绘制
    public void setFrameEnabled(boolean value) {
        showFrame = value;
        if (primary != null) {
            primary.drawable.getDrawable().setDebugEnabled(showFrame);
        }
    }

    // 开启回收不可见区域
    public void setShadowEnabled(boolean value) {
        showShadow = value;
        if (primary != null) {
            primary.drawable.getDrawable().setRecycleInvisible(showShadow);
        }
    }

    // 开启缓存可见区域
    public void setBorderEnabled(boolean value) {
        showBorder = value;
        if (primary != null) {
            primary.drawable.getDrawable().setCacheVisibleEnabled(showBorder);
        }
    }

    // 开启预取
    public void setOverlayEnabled(boolean value) {
        showOverlay = value;
        if (primary != null) {
            primary.drawable.getDrawable().setPrefetchEnabled(showOverlay);
        }
    }

    // 释放内存
    public void releasePrimary() {
        if (primary != null) {
            primary.recycle();
            primary = null;
        }
    }

    // 重置对象
    public void reset() {
        // Items are only dropped from the list, not recycled; only the primary's tiles are freed.
        placeholder = null;
        releasePrimary();
        items.clear();
    }

    // 添加缩略图
    public void addItem(@NonNull ThumbnailItem item) {
        items.add(item);
        // The list is resorted after every add. Scales that FloatCompare treats as equal compare
        // as 0, and the stable sort keeps such items in insertion order; for example, scales 0.5,
        // 2 and 1 end up as 0.5, 1, 2.
        Collections.sort(items, new Comparator<ThumbnailItem>() {
            @Override
            public int compare(ThumbnailItem a, ThumbnailItem b) {
                float a1 = MathUtil.getScale(a.matrix);
                float b1 = MathUtil.getScale(b.matrix);
                if (FloatCompare.isEqual(a1, b1)) {
                    return 0;
                }
                if (FloatCompare.isGreater(a1, b1)) {
                    return 1;
                }
                return -1;
            }
        });
    }

    public List<Float> getScales() {
        List<Float> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            result.add(MathUtil.getScale(items.get(i).matrix));
        }
        return result;
    }

    /**
     * Prefers the primary's matrix, then the smallest-scale thumbnail's matrix, and otherwise
     * returns a new identity matrix.
     */
    public Matrix getMatrix() {
        if (primary != null) {
            return primary.matrix;
        }
        if (items.size() > 0) {
            return items.get(0).matrix;
        }
        return new Matrix();
    }

    // 作废
    public void invalidatePrimary() {
        if (primary != null) {
            primary.drawable.getDrawable().markDisappearing();
        }
    }

    // 移除图片
    public void removeItem(@NonNull Drawable drawable) {
        // Matches by identity on the unwrapped drawable and removes only the first match.
        ThumbnailItem item = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).drawable.getDrawable() == drawable) {
                item = items.get(i);
                break;
            }
        }
        if (item != null) {
            items.remove(item);
        }
    }

    // 包含Drawable
    public boolean containsDrawable(@NonNull Drawable drawable) {
        for (int i = 0; i < items.size(); i++) {
            // A drawable counts as contained when it is either the wrapper or the drawable it
            // wraps.
            if ((drawable == items.get(i).drawable)
                    // 缩略图中的这个drawable
                    || (drawable == items.get(i).drawable.getDrawable())) {
                return true;
            }
        }
        if ((placeholder != null) &&
                // placeholder缩略图中的这个drawable
                ((placeholder == drawable) || (placeholder.getDrawable() == drawable))) {
            return true;
        }
        // 主图中的这个drawable
        if ((primary != null) && ((primary.drawable == drawable) || (primary.drawable.getDrawable() == drawable))) {
            return true;
        }
        return false;
    }

    // 设置占位缩略图
    public void setPlaceholder(@NonNull DrawableWrapper<Drawable> placeholder) {
        this.placeholder = placeholder;
    }

    // 设置图片
    public void setPrimary(@NonNull PrimaryItem priImg) {
        // The previous primary's tiles are recycled before it is replaced.
        if (primary != null) {
            primary.recycle();
            primary = null;
        }
        primary = priImg;
        // 设置瓦片区域RegionDrawable
        TileRegionDrawable drawable = primary.drawable.getDrawable();
        // Copies the stored flags, so the new drawable matches earlier setter calls.
        drawable.setDebugEnabled(showFrame);
        drawable.setRecycleInvisible(showShadow);
        drawable.setCacheVisibleEnabled(showBorder);
        drawable.setPrefetchEnabled(showOverlay);
    }

    // 更新边界动画
    public void updateBounds(float cx, float cy, float scale, float alpha, boolean useDegree, float degree) {
        float rotation = degree;

        if (placeholder != null) {
            placeholder.setRect(cx, cy, scale, alpha);
            // Without useDegree, setRotation is not called, so each wrapper keeps its current
            // rotation.
            if (useDegree) {
                placeholder.setRotation(rotation);
            }
        }

        for (int i = 0; i < items.size(); i++) {
            DrawableWrapper<Drawable> drawable = items.get(i).drawable;
            drawable.setRect(cx, cy, scale, alpha);
            if (useDegree) {
                drawable.setRotation(rotation);
            }
        }

        if (primary != null) {
            primary.drawable.setRect(cx, cy, scale, alpha);
            if (useDegree) {
                primary.drawable.setRotation(rotation);
            }
        }
    }

    // 绘制显示缩略图，画布，画框区域，视图区域，可见区域，画布变换矩阵
    public void drawItems(@NonNull Canvas canvas, @NonNull RectF frame, @NonNull RectF viewPort,
                          @Nullable RectF visible, @NonNull Matrix matrix) {
        // 画布状态保存
        canvas.save();
        // 追加变幻矩阵
        canvas.concat(matrix);
        // The frame rect is drawn in the shared matrix space, before any item matrix is applied.
        if (showFrame) {
            // 绘制frame区域
            canvas.drawRect(frame, paint);
        }
        if (placeholder != null) {
            // 绘制PlaceHolder
            placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(),
                    placeholder.getIntrinsicHeight());
            placeholder.draw(canvas);
        }
        // Walks the ascending list backwards, so the largest-scale thumbnail is drawn first and
        // the smallest ends up on top.
        for (int i = items.size() - 1; i >= 0; i--) {
            ThumbnailItem item = items.get(i);
            // The nested save and restore keep each item's matrix from leaking into the next item
            // or into the primary.
            canvas.save();
            canvas.concat(item.matrix);
            item.drawable.setBounds(0, 0, item.drawable.getIntrinsicWidth(), item.drawable.getIntrinsicHeight());
            item.drawable.draw(canvas);
            canvas.restore();
        }
        // 绘制主Item图
        if (primary != null) {
            canvas.save();
            canvas.concat(primary.matrix);
            primary.drawable.setBounds(0, 0, primary.drawable.getIntrinsicWidth(), primary.drawable.getIntrinsicHeight());
            TileRegionDrawable tileDrawable = primary.drawable.getDrawable();
            // Before drawing, the tiled drawable receives its own matrix, the shared canvas
            // matrix, the viewport and the nullable visible rect.
            tileDrawable.updateViewport(primary.matrix, matrix, viewPort, visible);
            primary.drawable.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    public @NonNull
    List<Drawable> getDrawables() {
        // Returns only the thumbnail drawables, unwrapped and in ascending scale order; the
        // placeholder and primary are left out.
        List<Drawable> res = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            res.add(items.get(i).drawable.getDrawable());
        }
        return res;
    }
}
