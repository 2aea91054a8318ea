/*
 * Turns a drag on the crop window into new edge positions. A handler is made for one grabbed Type,
 * and its constructor stores in touchOffset the gap from the touch point to the grabbed edge,
 * corner or centre. Each move*Edge method takes a proposed coordinate for one edge, damps
 * overshoot, snaps it to maxRect and clamps the window size through the rotation-aware getters.
 * When an aspect ratio is set, it also limits the edge so the implied other dimension fits, then
 * writes the edge into the RectF. The fix* and fit* helpers re-derive an edge or re-centre a side
 * from a ratio.
 */
package com.fenrozo.common.cropper;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import support.image.crop.window.CropLimits;
import support.image.crop.window.CropRotation;
import support.tools.common.helper.LogUtil;

public final class CropWindowMoveHandler {
    static {
        new Matrix();
    }

    /**
     * Raw limits read from CropLimits at construction; the move methods read them through the get*
     * methods, which may swap width and height, never directly.
     */
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final Type type;
    /**
     * x and y hold the gap from the touch to the grabbed edge or centre on each axis, zero on an
     * axis the handle does not move; the move methods subtract from it when the finger goes past
     * the allowed area.
     */
    public final PointF touchOffset = new PointF();

    /**
     * The grabbed handle: four corners, four edges, or CENTER for moving the whole window; it
     * selects which offsets the constructor records.
     */
    public enum Type {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER
    }

    /**
     * Records the touch-to-handle gap. For example, a LEFT handle with bounds.left 100 and a touch
     * at x 110 gives touchOffset (-10, 0); a CENTER handle on a rect centred at (200, 150) touched
     * at (180, 160) gives (20, -10).
     */
    public CropWindowMoveHandler(Type type, CropLimits config, float touchX, float touchY) {
        this.type = type;
        this.minWidth = config.getMinWidth();
        this.minHeight = config.getMinHeight();
        this.maxWidth = config.getMaxWidth();
        this.maxHeight = config.getMaxHeight();
        RectF bounds = config.getRect();
        float offsetX = 0.0f;
        // Inside the switch, offsetX carries the horizontal gap and touchX is reused for the
        // vertical one, so after it touchX no longer holds the touch coordinate; the final touchY
        // is never read.
        switch (this.type) {
            case TOP_LEFT:
                float left = bounds.left - touchX;
                float top = bounds.top - touchY;
                offsetX = left;
                touchX = top;
                touchY = 0.0f;
                break;
            case TOP_RIGHT:
                offsetX = bounds.right - touchX;
                touchX = bounds.top - touchY;
                touchY = 0.0f;
                break;
            case BOTTOM_LEFT:
                offsetX = bounds.left - touchX;
                touchX = bounds.bottom - touchY;
                touchY = 0.0f;
                break;
            case BOTTOM_RIGHT:
                offsetX = bounds.right - touchX;
                touchX = bounds.bottom - touchY;
                touchY = 0.0f;
                break;
            case LEFT:
                offsetX = bounds.left - touchX;
                touchY = 0.0f;
                touchX = 0.0f;
                break;
            case TOP:
                touchX = bounds.top - touchY;
                touchY = 0.0f;
                break;
            case RIGHT:
                offsetX = bounds.right - touchX;
                touchX = 0.0f;
                touchY = 0.0f;
                break;
            case BOTTOM:
                touchX = bounds.bottom - touchY;
                touchY = 0.0f;
                break;
            case CENTER:
                float centerX = bounds.centerX() - touchX;
                float centerY = bounds.centerY() - touchY;
                touchX = centerY;
                touchY = 0.0f;
                offsetX = centerX;
                break;
            default:
                touchX = 0.0f;
                touchY = 0.0f;
                break;
        }
        PointF pointF = this.touchOffset;
        pointF.x = offsetX;
        pointF.y = touchX;
    }

    // Width and height limits swap while the image is turned sideways.
    public final float getMaxHeight() {
        int rotated = LogUtil.divMod(CropRotation.degrees, 90, 2) == 1 ? 1 : 0;
        return rotated != 0 ? this.maxWidth : this.maxHeight;
    }

    /**
     * Each getter returns the other dimension's limit when divMod yields 1, so minWidth 100 with
     * minHeight 300 makes getMinWidth return 300.
     */
    public final float getMaxWidth() {
        int rotated = LogUtil.divMod(CropRotation.degrees, 90, 2) == 1 ? 1 : 0;
        return rotated != 0 ? this.maxHeight : this.maxWidth;
    }

    public final float getMinHeight() {
        int rotated = LogUtil.divMod(CropRotation.degrees, 90, 2) == 1 ? 1 : 0;
        return rotated != 0 ? this.minWidth : this.minHeight;
    }

    public final float getMinWidth() {
        int rotated = LogUtil.divMod(CropRotation.degrees, 90, 2) == 1 ? 1 : 0;
        return rotated != 0 ? this.minHeight : this.minWidth;
    }

    /**
     * Divides the x difference by the y difference, e.g. (0, 0) to (4, 2) gives 2; equal y values
     * give an infinite or NaN float rather than an exception.
     */
    public static float slope(float x0, float y0, float x1, float y1) {
        return (x1 - x0) / (y1 - y0);
    }

    /**
     * The four fix helpers move one edge so that width / height equals aspectRatio while the
     * opposite edge stays put; for example, width 200 with ratio 2 sets bottom to top + 100.
     */
    public final void fixBottomToAspect(RectF rect, float aspectRatio) {
        rect.bottom = rect.top + (rect.width() / aspectRatio);
    }

    public final void fixLeftToAspect(RectF rect, float aspectRatio) {
        rect.left = rect.right - (rect.height() * aspectRatio);
    }

    public final void fixRightToAspect(RectF rect, float aspectRatio) {
        rect.right = rect.left + (rect.height() * aspectRatio);
    }

    public final void fixTopToAspect(RectF rect, float aspectRatio) {
        rect.top = rect.bottom - (rect.width() / aspectRatio);
    }

    /**
     * Resizes the width evenly on both sides to height * aspectRatio, then shifts the rect back
     * inside cropWindowRect. A 300-wide, 100-high rect with ratio 2 loses 50 on each side. If the
     * result is wider than cropWindowRect, the right-side shift runs last, so the right edges
     * align and the left side sticks out.
     */
    public final void fitWidthToAspect(RectF toMove, RectF cropWindowRect, float aspectRatio) {
        float adjustedWidth = toMove.height() * aspectRatio;
        toMove.inset((toMove.width() - adjustedWidth) / 2.0f, 0.0f);
        if (toMove.left < cropWindowRect.left) {
            toMove.offset(cropWindowRect.left - toMove.left, 0.0f);
        }
        if (toMove.right > cropWindowRect.right) {
            toMove.offset(cropWindowRect.right - toMove.right, 0.0f);
        }
    }

    /**
     * Vertical counterpart: the height becomes width / aspectRatio around the same centre, then
     * the rect is shifted inside cropWindowRect, with the bottom check running last when both
     * sides overflow.
     */
    public final void fitHeightToAspect(RectF toMove, RectF cropWindowRect, float aspectRatio) {
        float adjustedHeight = toMove.width() / aspectRatio;
        toMove.inset(0.0f, (toMove.height() - adjustedHeight) / 2.0f);
        if (toMove.top < cropWindowRect.top) {
            toMove.offset(0.0f, cropWindowRect.top - toMove.top);
        }
        if (toMove.bottom > cropWindowRect.bottom) {
            toMove.offset(0.0f, cropWindowRect.bottom - toMove.bottom);
        }
    }

    /**
     * Computes and writes a new left edge from touchX while right, top and bottom stay unchanged.
     * heightRatio is the distance within which the edge snaps to maxRect.left. edgeLengthRatio,
     * when positive, is width / height, and the two maintain flags say which horizontal edge stays
     * fixed while the height follows the width.
     */
    public final void moveLeftEdge(RectF toMove, float touchX, RectF maxRect, float heightRatio, float edgeLengthRatio, boolean maintainBottom, boolean maintainTop) {
        float overshootDamping = 1.05f;
        float offsetDamping = 1.1f;
        // A touch left of x 0 is pulled back by 1.05, and the offset grows so later touches map
        // further right; for example, touchX -21 becomes -20 and touchOffset.x rises by about
        // 18.2.
        if (touchX < 0.0f) {
            touchX /= overshootDamping;
            this.touchOffset.x -= touchX / offsetDamping;
        }
        // Past maxRect.left, half of the overshoot is added to the offset.
        if (touchX < maxRect.left) {
            this.touchOffset.x -= (touchX - maxRect.left) / 2.0f;
        }
        // Snaps to maxRect.left when the edge is left of it or within heightRatio of it.
        if (touchX - maxRect.left < heightRatio) {
            touchX = maxRect.left;
        }
        // Width limits move the left edge relative to the fixed right edge; the maximum is checked
        // last, so it wins if the minimum exceeds it.
        if (toMove.right - touchX < getMinWidth()) {
            touchX = toMove.right - getMinWidth();
        }
        if (toMove.right - touchX > getMaxWidth()) {
            touchX = toMove.right - getMaxWidth();
        }
        // Repeated because the width clamp can move the edge back next to or past maxRect.left.
        if (touchX - maxRect.left < heightRatio) {
            touchX = maxRect.left;
        }
        float altitudeRatio = 0.0f;
        boolean hasAspectRatio = edgeLengthRatio > 0.0f;
        // altitudeRatio is the height implied by the new width at this ratio; if it breaks the
        // height limits, the edge is recomputed from the limit, but never placed left of
        // maxRect.left.
        if (hasAspectRatio) {
            altitudeRatio = (toMove.right - touchX) / edgeLengthRatio;
            if (altitudeRatio < getMinHeight()) {
                touchX = Math.max(maxRect.left, toMove.right - (getMinHeight() * edgeLengthRatio));
                altitudeRatio = (toMove.right - touchX) / edgeLengthRatio;
            }
            if (altitudeRatio > getMaxHeight()) {
                touchX = Math.max(maxRect.left, toMove.right - (getMaxHeight() * edgeLengthRatio));
                altitudeRatio = (toMove.right - touchX) / edgeLengthRatio;
            }
            // With maintainBottom, the top, bottom minus altitudeRatio, must not pass maxRect.top;
            // with maintainTop, the bottom must not pass maxRect.bottom. Either way the width is
            // cut to what fits, and with neither flag no further bound applies.
            if (!maintainBottom || !maintainTop) {
                if (maintainBottom) {
                    float bottom = toMove.bottom;
                    if (bottom - altitudeRatio < maxRect.top) {
                        touchX = Math.max(maxRect.left, toMove.right - ((bottom - maxRect.top) * edgeLengthRatio));
                        altitudeRatio = (toMove.right - touchX) / edgeLengthRatio;
                    }
                }
                if (maintainTop && toMove.top + altitudeRatio > maxRect.bottom) {
                    touchX = Math.max(touchX, Math.max(maxRect.left, toMove.right - ((maxRect.bottom - toMove.top) * edgeLengthRatio)));
                }
            } else {
                // Only when both flags are set: the width is capped at maxRect's full height times
                // the ratio, and Math.max lets this only move the edge right.
                altitudeRatio = maxRect.height() * edgeLengthRatio;
                touchX = Math.max(touchX, Math.max(maxRect.left, toMove.right - altitudeRatio));
            }
        }
        toMove.left = touchX;
    }

    /**
     * Top-edge counterpart of moveLeftEdge with the bottom fixed. widthRatio is the snap distance
     * to maxRect.top, and with a ratio altitudeRatio is the implied width, height *
     * edgeLengthRatio, checked against the width limits.
     */
    public final void moveTopEdge(RectF toMove, float touchY, RectF maxRect, float widthRatio, float edgeLengthRatio, boolean maintainLeft, boolean maintainRight) {
        float overshootDamping = 1.05f;
        float offsetDamping = 1.1f;
        if (touchY < 0.0f) {
            touchY /= overshootDamping;
            this.touchOffset.y -= touchY / offsetDamping;
        }
        if (touchY < maxRect.top) {
            this.touchOffset.y -= (touchY - maxRect.top) / 2.0f;
        }
        if (touchY - maxRect.top < widthRatio) {
            touchY = maxRect.top;
        }
        if (toMove.bottom - touchY < getMinHeight()) {
            touchY = toMove.bottom - getMinHeight();
        }
        if (toMove.bottom - touchY > getMaxHeight()) {
            touchY = toMove.bottom - getMaxHeight();
        }
        if (touchY - maxRect.top < widthRatio) {
            touchY = maxRect.top;
        }
        float altitudeRatio = 0.0f;
        boolean hasAspectRatio = edgeLengthRatio > 0.0f;
        if (hasAspectRatio) {
            altitudeRatio = (toMove.bottom - touchY) * edgeLengthRatio;
            if (altitudeRatio < getMinWidth()) {
                touchY = Math.max(maxRect.top, toMove.bottom - (getMinWidth() / edgeLengthRatio));
                altitudeRatio = (toMove.bottom - touchY) * edgeLengthRatio;
            }
            if (altitudeRatio > getMaxWidth()) {
                touchY = Math.max(maxRect.top, toMove.bottom - (getMaxWidth() / edgeLengthRatio));
                altitudeRatio = (toMove.bottom - touchY) * edgeLengthRatio;
            }
            // maintainLeft measures the width leftward from toMove.right and maintainRight
            // rightward from toMove.left; each lowers how far the top may rise so that side stays
            // within maxRect.
            if (!maintainLeft || !maintainRight) {
                if (maintainLeft) {
                    float right = toMove.right;
                    if (right - altitudeRatio < maxRect.left) {
                        touchY = Math.max(maxRect.top, toMove.bottom - ((right - maxRect.left) / edgeLengthRatio));
                        altitudeRatio = (toMove.bottom - touchY) * edgeLengthRatio;
                    }
                }
                if (maintainRight && toMove.left + altitudeRatio > maxRect.right) {
                    touchY = Math.max(touchY, Math.max(maxRect.top, toMove.bottom - ((maxRect.right - toMove.left) / edgeLengthRatio)));
                }
            } else {
                altitudeRatio = maxRect.width() / edgeLengthRatio;
                touchY = Math.max(touchY, Math.max(maxRect.top, toMove.bottom - altitudeRatio));
            }
        }
        toMove.top = touchY;
    }

    /**
     * Bottom-edge counterpart with the top fixed. Overshoot damping starts at viewHeight instead
     * of 0, and Math.min keeps aspect corrections from moving the edge down.
     */
    public final void moveBottomEdge(RectF toMove, float touchY, RectF maxRect, int viewHeight, float widthRatio, float edgeLengthRatio, boolean maintainLeft, boolean maintainRight) {
        float limit = viewHeight;
        float overshootDamping = 1.05f;
        float offsetDamping = 1.1f;
        // With viewHeight 1000, a touch at 1021 becomes 1020 and touchOffset.y drops by about
        // 18.2.
        if (touchY > limit) {
            touchY = ((touchY - limit) / overshootDamping) + limit;
            this.touchOffset.y -= (touchY - limit) / offsetDamping;
        }
        if (touchY > maxRect.bottom) {
            this.touchOffset.y -= (touchY - maxRect.bottom) / 2.0f;
        }
        if (maxRect.bottom - touchY < widthRatio) {
            touchY = maxRect.bottom;
        }
        // Height limits are measured from the fixed top; the maximum is applied after the minimum,
        // so it wins if they conflict.
        if (touchY - toMove.top < getMinHeight()) {
            touchY = toMove.top + getMinHeight();
        }
        if (touchY - toMove.top > getMaxHeight()) {
            touchY = toMove.top + getMaxHeight();
        }
        if (maxRect.bottom - touchY < widthRatio) {
            touchY = maxRect.bottom;
        }
        float altitudeRatio = 0.0f;
        boolean hasAspectRatio = edgeLengthRatio > 0.0f;
        if (hasAspectRatio) {
            altitudeRatio = (touchY - toMove.top) * edgeLengthRatio;
            if (altitudeRatio < getMinWidth()) {
                touchY = Math.min(maxRect.bottom, toMove.top + (getMinWidth() / edgeLengthRatio));
                altitudeRatio = (touchY - toMove.top) * edgeLengthRatio;
            }
            if (altitudeRatio > getMaxWidth()) {
                touchY = Math.min(maxRect.bottom, toMove.top + (getMaxWidth() / edgeLengthRatio));
                altitudeRatio = (touchY - toMove.top) * edgeLengthRatio;
            }
            if (!maintainLeft || !maintainRight) {
                if (maintainLeft) {
                    float right = toMove.right;
                    if (right - altitudeRatio < maxRect.left) {
                        touchY = Math.min(maxRect.bottom, toMove.top + ((right - maxRect.left) / edgeLengthRatio));
                        altitudeRatio = (touchY - toMove.top) * edgeLengthRatio;
                    }
                }
                if (maintainRight && toMove.left + altitudeRatio > maxRect.right) {
                    touchY = Math.min(touchY, Math.min(maxRect.bottom, toMove.top + ((maxRect.right - toMove.left) / edgeLengthRatio)));
                }
            } else {
                altitudeRatio = maxRect.width() / edgeLengthRatio;
                touchY = Math.min(touchY, Math.min(maxRect.bottom, toMove.top + altitudeRatio));
            }
        }
        toMove.bottom = touchY;
    }

    /**
     * Right-edge counterpart of moveLeftEdge with the left edge fixed and damping beyond
     * viewWidth; heightRatio is the snap distance to maxRect.right, and Math.min keeps aspect
     * corrections from moving the edge right.
     */
    public final void moveRightEdge(RectF toMove, float touchX, RectF maxRect, int viewWidth, float heightRatio, float edgeLengthRatio, boolean maintainBottom, boolean maintainTop) {
        float limit = viewWidth;
        float overshootDamping = 1.05f;
        float offsetDamping = 1.1f;
        if (touchX > limit) {
            touchX = ((touchX - limit) / overshootDamping) + limit;
            this.touchOffset.x -= (touchX - limit) / offsetDamping;
        }
        if (touchX > maxRect.right) {
            this.touchOffset.x -= (touchX - maxRect.right) / 2.0f;
        }
        if (maxRect.right - touchX < heightRatio) {
            touchX = maxRect.right;
        }
        if (touchX - toMove.left < getMinWidth()) {
            touchX = toMove.left + getMinWidth();
        }
        if (touchX - toMove.left > getMaxWidth()) {
            touchX = toMove.left + getMaxWidth();
        }
        if (maxRect.right - touchX < heightRatio) {
            touchX = maxRect.right;
        }
        float altitudeRatio = 0.0f;
        boolean hasAspectRatio = edgeLengthRatio > 0.0f;
        if (hasAspectRatio) {
            altitudeRatio = (touchX - toMove.left) / edgeLengthRatio;
            if (altitudeRatio < getMinHeight()) {
                touchX = Math.min(maxRect.right, toMove.left + (getMinHeight() * edgeLengthRatio));
                altitudeRatio = (touchX - toMove.left) / edgeLengthRatio;
            }
            if (altitudeRatio > getMaxHeight()) {
                touchX = Math.min(maxRect.right, toMove.left + (getMaxHeight() * edgeLengthRatio));
                altitudeRatio = (touchX - toMove.left) / edgeLengthRatio;
            }
            if (!maintainBottom || !maintainTop) {
                if (maintainBottom) {
                    float bottom = toMove.bottom;
                    if (bottom - altitudeRatio < maxRect.top) {
                        touchX = Math.min(maxRect.right, toMove.left + ((bottom - maxRect.top) * edgeLengthRatio));
                        altitudeRatio = (touchX - toMove.left) / edgeLengthRatio;
                    }
                }
                if (maintainTop && toMove.top + altitudeRatio > maxRect.bottom) {
                    touchX = Math.min(touchX, Math.min(maxRect.right, toMove.left + ((maxRect.bottom - toMove.top) * edgeLengthRatio)));
                }
            } else {
                // Only with both flags: the width from toMove.left is capped at maxRect.height() *
                // edgeLengthRatio.
                altitudeRatio = maxRect.height() * edgeLengthRatio;
                touchX = Math.min(touchX, Math.min(maxRect.right, toMove.left + altitudeRatio));
            }
        }
        toMove.right = touchX;
    }
}
