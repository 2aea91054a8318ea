/*
 * Reset, touch-down and touch-up hooks taking MotionEvents; as written, each throws
 * NullPointerException when called.
 */
package app.zoom;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public class GestureHandler {

    public void reset() {
        throw null;
    }

    public void onTouchDown(@NotNull MotionEvent event) {
        throw null;
    }

    public void onTouchUp(@NotNull MotionEvent event) {
        throw null;
    }
}
