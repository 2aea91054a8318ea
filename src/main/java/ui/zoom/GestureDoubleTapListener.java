/*
 * Turns double taps and confirmed single taps into calls on an Attacher. A double tap reads a
 * value from n() and, depending on r(), picks j(), i() or k() as the target, then passes that
 * target and the tap point to a(). A single tap goes to the object from l() as a position relative
 * to the rectangle from f(), or else to the object from m() with raw view coordinates. Each
 * handler returns false when no Attacher is set.
 */
package ui.zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.uikit.photodraweeview.Attacher;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * 手势处理工具类
 * 按顺序处理双击事件
 */
public class GestureDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public Attacher attacher;

    public GestureDoubleTapListener(Attacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null) {
            return false;
        }
        // Proceeds only when s() and the e flag are both true; otherwise the double tap is left
        // unconsumed.
        if (attacher.s() && attacher.e) {
            boolean result = true;
            try {
                float scale = attacher.n();
                float x = ev.getX();
                float y = ev.getY();
                // When r() is true the target steps upward. Example with j() = 1 and i() = 3: a
                // value of 0.5 targets j(), 2 targets i(), and 3 or more targets k().
                if (attacher.r()) {
                    if (scale < attacher.j()) {
                        attacher.a(attacher.j(), x, y, true);
                    } else if (scale >= attacher.j() && scale < attacher.i()) {
                        attacher.a(attacher.i(), x, y, true);
                    } else {
                        attacher.a(attacher.k(), x, y, true);
                    }
                } else {
                    // Otherwise the target toggles: a value above k() goes to k(), and any other
                    // value goes to i().
                    if (scale > attacher.k()) {
                        attacher.a(attacher.k(), x, y, true);
                    } else {
                        attacher.a(attacher.i(), x, y, true);
                    }
                }
            } catch (Exception e) {
                // ignore failures while zooming
            }
            // result is never changed, so the double tap is reported as handled even when the zoom
            // call threw.
            return result;
        }

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null) {
            return false;
        }

        // Single taps are handled only while t() is true.
        if (!attacher.t()) {
            return false;
        }

        DraweeView<GenericDraweeHierarchy> imageView = attacher.h();

        // Without a view from h(), there is nothing to report the tap against.
        if (null == imageView) {
            return false;
        }
        if(attacher.l() != null){
            RectF displayRect = attacher.f();

            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();
                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Example: for a rectangle spanning left 100 to right 500, a tap at x = 300
                    // gives (300 − 100) / 400 = 0.5, the horizontal middle of the image.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    attacher.l().onRelativeTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }

        // Reached when l() is null, f() is null, or the tap fell outside the rectangle; m() then
        // receives raw view coordinates, not fractions.
        if(attacher.m() != null){
            attacher.m().onRelativeTap(imageView, e.getX(), e.getY());
            return true;
        }

        return false;
    }
}
