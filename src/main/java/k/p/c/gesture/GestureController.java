/*
 * Contract for turning detection results into gesture counts: start registers a listener, onResult
 * forwards each DetectResult, and reset releases the underlying resources.
 */
package k.p.c.gesture;

import oner.sdk.RtcEventHandler.DetectResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GestureController {

    void setCallback(@Nullable GestureCountListener gestureCountListener);

    void reset();

    void start(@NotNull GestureCountListener gestureCountListener);

    void onResult(@NotNull DetectResult detectResult);
}
