/*
 * Takes one JPEG picture through the Camera1 API. start calls takePicture, and the shutter
 * callback reports onPictureShutter(true). The JPEG callback stores the bytes and format in the
 * shared PictureParams, restarts the preview and reports the params through onPictureResult. If
 * takePicture throws, the result is null.
 */
package app.camera.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.welsato.common.camera.sdk.CaptureRecorder;

/**
 * Camera1 拍一张 JPEG：快门时通知 onPictureShutter，拿到数据后重新开始预览并通过 onPictureResult
 * 返回（失败时结果为 null）
 */
public class JpegPictureRecorder extends CaptureRecorder {

  protected final Camera camera;
  protected final PictureParams params;
  protected final CameraListeners.CameraEventListener listener;
  protected final int rotation;

  public JpegPictureRecorder(Camera camera, PictureParams params, CameraListeners.CameraEventListener listener, int rotation) {
    this.camera = camera;
    this.params = params;
    this.listener = listener;
    this.rotation = rotation;
  }

  @Override
  public void start() {
    try {
      camera.takePicture(new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
          listener.onPictureShutter(true);
        }
      }, null, new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
          params.data = data;
          params.format = ImageFormat.JPEG;
          try {
            // Camera1 stops the preview after takePicture, so it is restarted here before the
            // result goes out. A failure to restart is swallowed so the result is still delivered.
            cam.startPreview();
          } catch (RuntimeException ignored) {
            // 预览由下一次 startPreview 恢复
          }
          listener.onPictureResult(params);
        }
      });
    } catch (RuntimeException e) {
      listener.onPictureResult(null);
    }
  }
}
