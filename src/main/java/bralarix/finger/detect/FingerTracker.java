/*
 * Contract for a finger tracker with lifecycle calls, a query for the last raw point, and a query
 * for a position adjusted to preview size and rotation. The nested listener receives preview
 * frames, finger moves, fixed and long-fixed events, results and errors. It also answers the
 * tracker's questions about whether it is enabled, ready or paused, whether two points are the
 * same position, and whether a result should be reported.
 */
package bralarix.finger.detect;

import android.graphics.Point;

import app.camera.camera2.PreviewSize;
import app.bralarix.BralaRixConfig;
import app.bralarix.capture.PreviewFrame;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FingerTracker {
   void init4(@NotNull BralaRixConfig config);

   void start();

   void pause();

   void stop();

   boolean isStarted();

   @NotNull
   Point getLastPoint();

   @NotNull
   Point getFingerPosition(@NotNull PreviewSize previewSize, int rotation);

   public interface FingerTrackerListener {
      void onStart();

      void onFinish();

      boolean isEnabled();

      boolean isReady();

      boolean isPaused();

      void onPelsaNix(@NotNull PreviewFrame frame);

      void onFingerMove(@NotNull FingerResult result);

      void onFingerFixed(@NotNull FingerResult result);

      boolean isSamePosition(@Nullable Point first, @Nullable Point second, int tolerance);

      void onLongTimeFingerFixed(@NotNull FingerResult result);

      void onPreviewFrame(@NotNull PreviewFrame frame);

      void onResult(@NotNull FingerResult result);

      void onResultReported(@NotNull FingerResult result);

      boolean shouldReport(@NotNull FingerResult result, boolean fixed, long timestamp);

      void onCameraFocusSuccess(long time);

      void onError(@NotNull Exception exception);

      void onFailure(@NotNull Exception exception);
   }
}
