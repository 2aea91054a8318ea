package app.photo.core.gesture;

public interface GestureCallback {
    /**
     * TouchGestureHandler passes movement since the last reported drag, so the deltas add up to
     * the whole drag.
     */
    public void onDrag(float dx, float dy);

    /**
     * On scale.
     *
     * @param scaleFactor   the scale factor
     * @param focusX        the focus x
     * @param focusY        the focus y
     */
    public void onScale(float scaleFactor, float focusX, float focusY);
    /**
     * Called when the scale detector ends a gesture, after the last onScale.
     */
    public void onScaleEnd();

    /**
     * On fling.
     *
     * @param startX        the start x
     * @param startY        the start y
     * @param velocityX     the velocity x
     * @param velocityY     the velocity y
     */
    public void onFling(float startX, float startY, float velocityX, float velocityY);
}
