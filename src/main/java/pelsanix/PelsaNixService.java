/*
 * Contract for an external finger detection service that reports results through one registered
 * callback and exposes its latest preview and picture points.
 */
package pelsanix;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PelsaNixService {
  void init();

  void startDetect();

  /**
   * Decides whether two preview points refer to the same target; the first point may be null on
   * the first comparison.
   */
  boolean checkIsSameTarget(@Nullable Point lastPoint1Px, @Nullable Point point2Px, int judgeIndex);

  @NotNull
  Point getPreviewPoint();

  @NotNull
  Point getPicturePoint();

  void stop();

  boolean isDetectReady();

  void setCallback(@Nullable PelsaNixCallback callback);

  public static interface PelsaNixCallback {
    void onFingerDetected(@NotNull PelsaNixResult pelsaNixResult);
  }
}
