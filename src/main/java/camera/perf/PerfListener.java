/*
 * Callbacks for camera timing events; PerfReporter calls them through its TaskExecutor, with
 * durations in milliseconds.
 */
package camera.perf;

public interface PerfListener {
  void onTakePicture(String cameraName, boolean useZsl, boolean pictureYuv, int time);

  void onFocus(String cameraName, int time);

  void onClose(String cameraName, int time);

  void onOpen(String cameraName, int time);

  void onStartPreview(String cameraName, int time);

  void onFirstFrame(String cameraName, int time);
}
