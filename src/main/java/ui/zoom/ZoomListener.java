/*
 * Callbacks for drag offsets and scale changes around a focus point.
 */
package ui.zoom;

public interface ZoomListener {
    void onDrag(float dx, float dy);

    void onScaleAt(float scale, float focusX, float focusY);
}
