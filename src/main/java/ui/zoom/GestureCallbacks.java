/*
 * Receives the scale, drag and fling gestures that ScaleDragGestureListener recognizes from touch
 * events.
 */
package ui.zoom;

public interface GestureCallbacks {
    void onScaleAt(float scale, float focusX, float focusY);

    void onScaleEnd();

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);
}
