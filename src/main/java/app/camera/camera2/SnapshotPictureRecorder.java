/*
 * Produces a Camera2 picture by copying the GL preview's current frame on the main thread instead
 * of issuing a capture request. The bitmap is compressed to JPEG at quality 90. Its bytes, format
 * and size are written into the shared PictureParams, and onPictureShutter(false) is called before
 * the result.
 */
package app.camera.camera2;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import app.camera.camera2.preview.GlPreview;

import com.welsato.common.camera.sdk.CaptureRecorder;

import java.io.ByteArrayOutputStream;

/**
 * Camera2 预览截图：在主线程取 GL 预览当前的画面，压成 JPEG 返回；取不到画面时结果为 null
 */
public class SnapshotPictureRecorder extends CaptureRecorder {

  protected final PictureParams params;
  protected final GlPreview preview;
  protected final PictureSnapshotCallback ratio;
  protected final boolean flip;
  protected final CameraListeners.CameraEventListener listener;

  public SnapshotPictureRecorder(PictureParams params, GlPreview preview, PictureSnapshotCallback ratio, boolean flip,
                                 CameraListeners.CameraEventListener listener) {
    this.params = params;
    this.preview = preview;
    this.ratio = ratio;
    this.flip = flip;
    this.listener = listener;
  }

  @Override
  public void start() {
    TaskExecutor.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // TextureView.getBitmap is called on the UI thread, which is why start posts there. A null
        // bitmap means the view's surface is not yet available, and the caller then gets a null
        // result with no shutter call.
        Bitmap bitmap = preview.getBitmap();
        if (bitmap == null) {
          listener.onPictureResult(null);
          return;
        }
        listener.onPictureShutter(false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        params.data = out.toByteArray();
        params.format = ImageFormat.JPEG;
        // The size is overwritten with the bitmap's own dimensions, which follow the TextureView's
        // size rather than the camera stream's.
        params.size = new PreviewSize(bitmap.getWidth(), bitmap.getHeight());
        listener.onPictureResult(params);
      }
    });
  }
}
