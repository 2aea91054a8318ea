/*
 * Handles taps for an Attacher-driven photo view. A double tap steps the zoom around the tapped
 * point. With three-level zoom it cycles minimum, medium, maximum, then back to minimum. Otherwise
 * it toggles between minimum and maximum. A confirmed single tap goes first to the photo tap
 * listener, with coordinates relative to the displayed image. Otherwise it falls back to the view
 * tap listener with raw view coordinates. Both handlers return false when no attacher is set.
 */
package app.photo.core.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.cyrerio.photosearchbiz.photodraweeview.Attacher;

/**
 * Default tap handler for {@link Attacher}; delegates to photo/view tap listeners.
 */

public class GestureTapHandler implements GestureDetector.OnDoubleTapListener {

    public Attacher attacher;

    public GestureTapHandler(Attacher attacher) {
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

        boolean handled = false;
        // Reports the tap as handled whenever both zoom flags are on, even if setScale then throws
        // inside the try.
        if (attacher.isZoomEnabled() && attacher.doubleTapZoomEnabled) {
            handled = true;
            try {
                float scale = attacher.getScale();
                float x = ev.getX();
                float y = ev.getY();
                // Step to the next zoom level around the tapped point
                if (attacher.isThreeLevelZoom()) {
                    // With medium 1.75 and maximum 3: scale 1 goes to 1.75, scale 2 goes to 3, and
                    // scale 3 returns to minimum.
                    if (scale < attacher.getMediumScale()) {
                        attacher.setScale(attacher.getMediumScale(), x, y, true);
                    } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                        attacher.setScale(attacher.getMaximumScale(), x, y, true);
                    } else {
                        attacher.setScale(attacher.getMinimumScale(), x, y, true);
                    }
                } else if (scale > attacher.getMinimumScale()) {
                    attacher.setScale(attacher.getMinimumScale(), x, y, true);
                } else {
                    attacher.setScale(attacher.getMaximumScale(), x, y, true);
                }
            } catch (Exception e) {
                // Scaling failures are ignored
            }
        }

        return handled;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        // Returning false leaves the events that follow a double tap to other handlers.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (attacher == null)
            return false;

        if (!attacher.isTapEnabled())
            return false;

        final DraweeView<GenericDraweeHierarchy> draweeView = attacher.getDraweeView();

        // Without a view there is nothing to pass to either listener, so the tap is not consumed.
        if (null == draweeView)
            return false;

        if (null != attacher.getOnPhotoTapListener()) {
            RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Normalises to the image's own bounds. For a rect with left 100 and width
                    // 400, a tap at x 300 gives 0.5.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(draweeView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener or display rect, or when the tap lands outside
        // the image.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(draweeView, ev.getX(), ev.getY());
            return true;
        }

        return false;
    }
}
