/*
 * Takes a Camera1 picture by registering a one-shot preview callback and using the next preview
 * frame's bytes as the photo, tagged NV21. No takePicture call is made, so there is no preview
 * restart.
 */
package app.camera.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.welsato.common.camera.sdk.CaptureRecorder;

/**
 * Camera1 拍一张 YUV（NV21）：取下一帧预览数据作为照片，不播放快门声
 */
public class YuvPictureRecorder extends CaptureRecorder {

  protected final Camera camera;
  protected final PictureParams params;
  protected final CameraListeners.CameraEventListener listener;
  protected final int rotation;

  public YuvPictureRecorder(Camera camera, PictureParams params, CameraListeners.CameraEventListener listener, int rotation) {
    this.camera = camera;
    this.params = params;
    this.listener = listener;
    this.rotation = rotation;
  }

  @Override
  public void start() {
    try {
      // The callback fires once, for the next preview frame delivered after registration. If
      // registering throws, a null result is reported instead.
      camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
          // The shutter is reported with false, the same value snapshots use, while
          // takePicture-based capture reports true.
          listener.onPictureShutter(false);
          params.data = data;
          params.format = ImageFormat.NV21;
          listener.onPictureResult(params);
        }
      });
    } catch (RuntimeException e) {
      listener.onPictureResult(null);
    }
  }
}
