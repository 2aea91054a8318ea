/*
 * Camera1 preview snapshot built on the YUV recorder. It records the rotation in the params and
 * fills a missing size from the controller's preview stream size, then takes the next preview
 * frame.
 */
package app.camera.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.welsato.common.camera.sdk.CameraController;

/**
 * Camera1 预览截图：取下一帧预览数据（NV21），尺寸为预览流尺寸，旋转角度记入结果
 */
public class SnapshotRecorder extends YuvPictureRecorder {

  protected final CameraController controller;
  protected final PictureSnapshotCallback ratio;

  public SnapshotRecorder(Camera camera, PictureParams params, CameraListeners.CameraEventListener listener,
                          CameraController controller, PictureSnapshotCallback ratio, int rotation) {
    super(camera, params, listener, rotation);
    this.controller = controller;
    this.ratio = ratio;
  }

  @Override
  public void start() {
    params.rotation = rotation;
    // A size the caller already set is kept; only null is replaced.
    if (params.size == null) {
      params.size = controller.mPreviewStreamSize;
    }
    super.start();
  }
}
