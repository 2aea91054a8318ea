/*
 * Callbacks for a gesture round's lifecycle, plus onStateChanged carrying the current
 * GestureTimer.
 */
package k.p.c.gesture;

import k.p.c.gesture.model.GestureTimer;

import org.jetbrains.annotations.NotNull;

public interface GestureStateListener {

    void onStart();

    void onPause();

    void onResume();

    void onFinish();

    void onStop();

    void onStateChanged(@NotNull GestureTimer gestureTimer);
}
