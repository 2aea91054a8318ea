/*
 * Default PerfListener that writes each timing event as an info line through the shared
 * CameraLogger. Output appears only while the logger is enabled and its mask has the info bit,
 * which the default mask has.
 */
package camera.perf;

import app.camera.legacy.log.CameraLogger;

public class LogPerfListener implements PerfListener {

  @Override
  public void onTakePicture(String cameraName, boolean useZsl, boolean pictureYuv, int time) {
    // The time is the millisecond value passed on by PerfReporter; the line also records whether
    // ZSL was on and whether the picture was YUV.
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " take picture time: " + time + ", openZsl: " + useZsl + ", is yuv: " + pictureYuv);
  }

  @Override
  public void onFocus(String cameraName, int time) {
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " focus time: " + time);
  }

  @Override
  public void onClose(String cameraName, int time) {
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " close time: " + time);
  }

  @Override
  public void onOpen(String cameraName, int time) {
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " open time: " + time);
  }

  @Override
  public void onStartPreview(String cameraName, int time) {
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " start preview time: " + time);
  }

  @Override
  public void onFirstFrame(String cameraName, int time) {
    CameraLogger.getInstance().info("CameraPerfMonitor: camera->" + cameraName + " opened to first frame time: " + time);
  }
}
