/*
 * Holds one callback interface for reporting the shutter moment and the picture result, which may
 * be null.
 */
package app.camera.camera2;

import androidx.annotation.Nullable;

/**
 * 拍照过程的监听接口
 */
public final class CameraListeners {

  private CameraListeners() {
  }

  /**
   * 拍照录制器向控制器报告快门和结果
   */
  public interface CameraEventListener {

    void onPictureShutter(boolean playSound);

    void onPictureResult(@Nullable PictureParams result);
  }
}
