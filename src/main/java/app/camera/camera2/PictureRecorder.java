/*
 * Takes one still through Camera2. start registers an image listener on the ImageReader, adds the
 * reader's surface to the request builder and submits a single capture on the controller's
 * session. Both callbacks run on the controller's handler. The shutter is reported when exposure
 * starts, and the image's planes are copied into one byte array stored in the shared
 * PictureParams. A failed request, or a missing reader or session, yields a null result.
 */
package app.camera.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.CaptureFailure;
import android.media.Image;
import android.media.ImageReader;

import androidx.annotation.NonNull;

import com.welsato.common.camera.sdk.CaptureRecorder;

import java.nio.ByteBuffer;

/**
 * Camera2 拍照：把请求的输出指向 reader，发出一次拍照请求；开始曝光时通知快门，reader 收到图像后
 * 把各平面的数据依次拷出作为照片数据返回；请求失败时结果为 null
 */
public class PictureRecorder extends CaptureRecorder {

  protected final Camera2Controller camera;
  protected final PictureParams params;
  protected final CameraListeners.CameraEventListener listener;
  protected final CaptureRequest.Builder builder;
  protected final ImageReader reader;

  public PictureRecorder(Camera2Controller camera, PictureParams params, CameraListeners.CameraEventListener listener,
                         CaptureRequest.Builder builder, ImageReader reader) {
    this.camera = camera;
    this.params = params;
    this.listener = listener;
    this.builder = builder;
    this.reader = reader;
  }

  @Override
  public void start() {
    // Without a reader or an open session there is nowhere to capture into, so the null result is
    // reported at once.
    if (reader == null || camera.captureSession == null) {
      listener.onPictureResult(null);
      return;
    }
    // The listener is set before the request is submitted so that the image this capture produces
    // is not missed.
    reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
      @Override
      public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireNextImage();
        if (image == null) {
          listener.onPictureResult(null);
          return;
        }
        try {
          params.data = readPlanes(image);
          params.format = image.getFormat();
        } finally {
          // Closing the image in finally returns its buffer to the reader even if copying throws.
          // The bytes were already copied into a new array, so params.data stays valid after
          // close.
          image.close();
        }
        listener.onPictureResult(params);
      }
    }, camera.mHandler.getHandler());
    // The reader's surface must be a target of the request for the capture to write an image into
    // it. addTarget changes the passed-in builder, so the target remains on it after this capture.
    builder.addTarget(reader.getSurface());
    try {
      camera.captureSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                     long timestamp, long frameNumber) {
          listener.onPictureShutter(true);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                    @NonNull CaptureFailure failure) {
          listener.onPictureResult(null);
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
        }
      }, camera.mHandler.getHandler());
    } catch (Exception e) {
      listener.onPictureResult(null);
    }
  }

  /**
   * Concatenates every plane's remaining bytes in plane order, with no handling of row or pixel
   * stride. The first pass sums the lengths and the second copies each buffer in turn. For
   * example, planes with 8, 4 and 4 remaining bytes give a 16-byte array with the second plane
   * starting at offset 8.
   */
  static byte[] readPlanes(Image image) {
    Image.Plane[] planes = image.getPlanes();
    int total = 0;
    for (Image.Plane plane : planes) {
      total += plane.getBuffer().remaining();
    }
    byte[] data = new byte[total];
    int offset = 0;
    for (Image.Plane plane : planes) {
      ByteBuffer buffer = plane.getBuffer();
      int length = buffer.remaining();
      // buffer.get advances the buffer position, so reading the same image's planes a second time
      // would find fewer remaining bytes.
      buffer.get(data, offset, length);
      offset += length;
    }
    return data;
  }
}
