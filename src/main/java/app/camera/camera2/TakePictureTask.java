/*
 * Runs one still capture as scheduled work: it returns while another picture is in progress, fills
 * PictureParams from the controller's location, rotation, capture size and facing, and starts a
 * PictureRecorder with a new still-capture request. That request copies settings, regions and AF
 * mode from the live preview builder, then layers per-shot extra params on top; YUV shots read
 * from rawReader, others from pictureReader.
 */
package app.camera.camera2;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.Set;

public class TakePictureTask implements Runnable {
  public final boolean isYuv;
  public final Camera2Controller camera;
  public final Set extraParams;
  public TakePictureTask(Camera2Controller camera, boolean isYuv, Set extraParams) {
    this.camera = camera;
    this.isYuv = isYuv;
    this.extraParams = extraParams;
  }

  @Override
  public void run() {
    camera.logInfo("takePicture inside, isTaking: " + camera.isTakingPicture() + "; isZSD：" + camera.mOpenZSD);
    if (camera.isTakingPicture()) {
      return;
    }

    PictureParams params = new PictureParams();
    params.snapshot = false;
    params.location = camera.mLocation;
    params.rotation = camera.getPictureRotation();
    params.size = camera.mCaptureSize;
    params.facing = camera.mFacing;
    params.format = isYuv ? camera.mYuvPictureFormat : camera.pictureFormat;
    try {
      // Any failure here, including a missing camera device, is recorded as a failed capture and
      // dispatched as a picture error.
      CaptureRequest.Builder builder = camera.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
      camera.applyAllParameters(builder, camera.requestBuilder, false);
      if (extraParams != null) {
        camera.logInfo("takePicture inside, apply Extra picture Params");
        camera.applyExtraParams(extraParams, builder);
      }
      camera.mPictureRecorder = new PictureRecorder(camera, params,
          new TakePictureCallback(this), builder, isYuv ? camera.rawReader : camera.pictureReader);
      camera.mPictureRecorder.start();
    } catch (Exception e) {
      camera.cameraPerfEvent.onCaptureResult(camera.cameraId, camera.mOpenZSD, isYuv, false);
      e.printStackTrace();
      camera.dispatchError(new CameraError(7));
    }
  }
}
