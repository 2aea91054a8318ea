package ui.zoom;

import android.view.View;

/**
 * Same signature as RelativeTapListener, but the two interfaces are not related by inheritance.
 */
public interface RelativeTapCallback {
    /**
     * Called when the user taps the photo view.
     *
     * @param view the View the user tapped.
     * @param x    horizontal position of the tap.
     * @param y    vertical position of the tap.
     */
    void onRelativeTap(View view, float x, float y);
}
