/*
 * Adapts RndisManager's detection results to the PelsaNixService callback interface. Setting a
 * callback registers the processor with RndisManager and clearing it unregisters. Each result then
 * becomes a PelsaNixResult for the callback, while the point getters read RndisManager's stored
 * last result. startDetect() asks the manager to send the start command.
 */
package app.camera.rndis;

import android.graphics.Point;

import com.bytedance.common.utility.Logger;

import pelsanix.PelsaNixResult;
import pelsanix.PelsaNixService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RndisPelsaNixProcessor implements PelsaNixService, RndisSession.RndisResultListener {

  public PelsaNixService.PelsaNixCallback listener;

  @Override
  public boolean isDetectReady() {
    return false;
  }

  @Override
  public void init() {
  }

  @Override
  public void stop() {
  }

  @Override
  public boolean checkIsSameTarget(@Nullable Point previousPoint, @Nullable Point currentPoint, int samePointMinDiff) {
    return false;
  }

  @Override
  public void setCallback(@Nullable PelsaNixCallback pelsaNixListener) {
    // The field is set before registering, so a result arriving right after registration already
    // finds the callback.
    this.listener = pelsaNixListener;
    if (pelsaNixListener == null) {
      Logger.i("A1B1_RndisPelsaNixProcessor", "RndisPelsaNixService setPelsaNixListener unregisterListener");
      RndisManager.instance.removeListener(this);
      return;
    }
    Logger.i("A1B1_RndisPelsaNixProcessor", "RndisPelsaNixService setPelsaNixListener registerListener");
    RndisManager.instance.addListener(this);
  }

  @Override
  @NotNull
  public Point getPreviewPoint() {
    RndisSession.RndisFdResult lastResult = RndisManager.instance.getLastResult();
    if (lastResult != null) {
      Point previewPoint = lastResult.getPreviewPoint();
      if (previewPoint != null) {
        return previewPoint;
      }
    }
    // Falls back to (0, 0) when no result has arrived yet or release() has cleared it;
    // getPicturePoint() does the same for the picture point.
    return new Point(0, 0);
  }

  @Override
  @NotNull
  public Point getPicturePoint() {
    RndisSession.RndisFdResult lastResult = RndisManager.instance.getLastResult();
    if (lastResult != null) {
      Point point = lastResult.getPoint();
      if (point != null) {
        return point;
      }
    }
    Point defaultPoint = new Point(0, 0);
    return defaultPoint;
  }

  /**
   * Repeated calls send the start command only once; see RndisManager.startPelsaNix().
   */
  @Override
  public void startDetect() {
    Logger.i("A1B1_RndisPelsaNixProcessor", "RndisPelsaNixService startPelsaNix");
    RndisManager.instance.startPelsaNix();
  }

  @Override
  public void onRndisResult(@NotNull RndisSession.RndisFdResult rndisResult) {
    Intrinsics.checkNotNullParameter(rndisResult, "rndisResult");
    Logger.i("A1B1_RndisPelsaNixProcessor", "Rindis \u7ed3\u679c\u56de\u8c03 onRndisResult");
    // Read once into a local, so a concurrent setCallback(null) between the check and the call
    // cannot cause a null dereference.
    PelsaNixService.PelsaNixCallback pelsaNixCallback = this.listener;
    if (pelsaNixCallback != null) {
      // Only the preview point and picture point are passed on; the image, already converted by
      // RndisManager, is not.
      PelsaNixResult pelsaNixResult = new PelsaNixResult(rndisResult.getPreviewPoint(), rndisResult.getPoint(), true, 2000L);
      pelsaNixCallback.onFingerDetected(pelsaNixResult);
    }
  }
}
