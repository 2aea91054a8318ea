/*
 * Bridges the native JNIRndis layer to RndisResultListener objects. init() opens the native side
 * and registers this object for static data callbacks. onData() then filters each native message
 * and hands every registered listener its own RndisFdResult, built from the message's points and
 * frame. release() undoes both steps, and commands pass straight through to the native sendData.
 */
package app.camera.rndis;

import android.graphics.Point;

import com.bytedance.common.utility.Logger;
import com.fennera.avalon.tools.rndis.JNIRndis;

import java.util.HashSet;

import rndis.sdk.Frame;
import rndis.sdk.Picture2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RndisController implements RndisSession, JNIRndis.DataListener {

  public final JNIRndis rndis = new JNIRndis();
  public final HashSet<RndisResultListener> listeners = new HashSet<>();

  @Override
  public int init(@NotNull String packageName) {
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    // The native init code is returned unchanged, and the listener is registered whatever that
    // code is.
    int rndiInit = rndis.initrndis(packageName);
    JNIRndis.registerListener(this);
    return rndiInit;
  }

  @Override
  public void addListener(@NotNull RndisResultListener rndisResultListener) {
    Intrinsics.checkNotNullParameter(rndisResultListener, "rndisResultListener");
    listeners.add(rndisResultListener);
  }

  @Override
  public void removeListener(@NotNull RndisResultListener rndisResultListener) {
    Intrinsics.checkNotNullParameter(rndisResultListener, "rndisResultListener");
    listeners.remove(rndisResultListener);
  }

  @Override
  public void sendCommand(int indisType) {
    rndis.sendData(indisType);
  }

  @Override
  public void release() {
    // Unregistering before the native release stops native data being routed to this object while
    // the native side is torn down.
    JNIRndis.unregisterListener(this);
    rndis.releaserndis();
  }

  @Override
  public void onData(@Nullable Picture2 resultMsg) {
    if (resultMsg == null) {
      Logger.e("A1B1_RNDIS", "getRndisResult rndisFDResultMsg is null");
      return;
    }
    // Any message whose type is not 4 is logged and dropped before any listener is called.
    if (resultMsg.getType() /*FD_SUCCESS*/ != 4) {
      Logger.e("A1B1_RNDIS", "msgType is not FD_SUCCESS,msgType:" + resultMsg.getType());
      return;
    }
    for (RndisResultListener listener : listeners) {
      int msgType = resultMsg.getType();
      Point previewPoint = resultMsg.getFdPoint();
      Intrinsics.checkNotNullExpressionValue(previewPoint, "rndisFDResultMsg.fdPoint");
      Point point = resultMsg.getFdPoint();
      Intrinsics.checkNotNullExpressionValue(point, "rndisFDResultMsg.fdPoint");
      Frame frame = resultMsg.getFdImage();
      Intrinsics.checkNotNullExpressionValue(frame, "rndisFDResultMsg.fdImage");
      // A fresh image and result are built for each listener, so a listener that rewrites its
      // result's image fields, as RndisManager does, leaves the other listeners' objects
      // untouched.
      RndisFdResult.RndisFdImage rImg = toFdImage(frame);
      RndisFdResult result = new RndisFdResult(msgType, previewPoint, point, rImg);
      listener.onRndisResult(result);
    }
  }

  public final RndisFdResult.RndisFdImage toFdImage(Frame finrdisImage) {
    // Only state 2 maps to 110119121; any other state, such as 1 or 0, maps to 110119120, the type
    // RndisManager later chroma-swaps. The frame's id, length and flags fill the width, height and
    // format slots in constructor order.
    int state = finrdisImage.getState();
    int type = state != 1 && state == 2 ? 110119121 : 110119120;
    return new RndisFdResult.RndisFdImage(finrdisImage.getId(), finrdisImage.getLength(), type,
        finrdisImage.getFlags(), finrdisImage.getData());
  }
}
