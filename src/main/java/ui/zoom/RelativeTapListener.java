package ui.zoom;

import android.view.View;

/**
 * Coordinates are relative to the tapped view, in whatever unit the caller supplies.
 */
public interface RelativeTapListener {

    /**
     * Called when the user taps the photo view.
     *
     * @param view the View the user tapped.
     * @param x    horizontal position of the tap.
     * @param y    vertical position of the tap.
     */
    void onRelativeTap(View view, float x, float y);
}
