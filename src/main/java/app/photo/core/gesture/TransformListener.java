package app.photo.core.gesture;

/**
 * Same drag and scale signatures as GestureCallback, without scale end or fling.
 */
public interface TransformListener {
    public void onDrag(float dx, float dy);

    /**
     * On scale.
     *
     * @param scaleFactor   the scale factor
     * @param focusX        the focus x
     * @param focusY        the focus y
     */
    public void onScale(float scaleFactor, float focusX, float focusY);
}
