/*
 * Receives the picture recorder's events for one TakePictureTask and forwards them through that
 * task's controller: the shutter plays a sound only when play-sounds is on, and the result clears
 * the active recorder, records success or failure, and dispatches the picture or an error.
 */
package app.camera.camera2;

import androidx.annotation.Nullable;

public class TakePictureCallback implements CameraListeners.CameraEventListener {
  public final TakePictureTask task;
  public TakePictureCallback(TakePictureTask task) {
    this.task = task;
  }

  @Override
  public void onPictureShutter(boolean sound) {
    task.camera.logInfo("performance_log, " + "onPictureShutter");
    if (task.camera.mPlaySounds) {
      task.camera.playShutterSound();
    }
    // onShutter gets true exactly when no sound was played here.
    task.camera.mCameraCallbacks.onShutter(!task.camera.mPlaySounds);
  }

  @Override
  public void onPictureResult(@Nullable PictureParams result) {
    task.camera.logInfo("performance_log, " + "onPictureResult");
    task.camera.mPictureRecorder = null;
    if (result != null && result.data != null) {
      task.camera.cameraPerfEvent.onCaptureResult(task.camera.cameraId, task.camera.mOpenZSD, task.isYuv, true);
      task.camera.dispatchPictureResult(result);
    } else {
      task.camera.cameraPerfEvent.onCaptureResult(task.camera.cameraId, task.camera.mOpenZSD, task.isYuv, false);
      task.camera.dispatchError(new CameraError(7));
    }
  }
}
