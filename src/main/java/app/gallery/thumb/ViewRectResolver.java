/*
 * Maps a data object to its view through the subclass's getView and reports where that view sits
 * on screen. Both lookups return null when there is no view or it is not attached to a window.
 */
package app.gallery.thumb;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class ViewRectResolver {
    public abstract View getView(Object data);
    public Rect getRect(Object data) {
        return getScreenRect(getView(data));
    }
    public static Rect getScreenRect(View view) {
        if (view == null) {
            return null;
        }
        if (!ViewCompat.isAttachedToWindow(view)) {
            return null;
        }
        // 左上角起始点
        int[] coords = new int[2];
        view.getLocationOnScreen(coords);
        int left = coords[0];
        int top = coords[1];
        // 按缩放率计算宽高
        float width = view.getWidth() * view.getScaleX();
        float height = view.getHeight() * view.getScaleY();
        return new Rect(left, top, (int) (left + width), (int) (top + height));
    }

    // 拿到可见区域
    public Rect getVisibleRect(Object data) {
        View view = getView(data);
        if (view == null) {
            return null;
        }
        if (!ViewCompat.isAttachedToWindow(view)) {
            return null;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }
}
