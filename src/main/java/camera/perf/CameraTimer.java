/*
 * Measures how long camera operations take. Each mark method stores the current elapsed-realtime
 * clock, and the matching report method later subtracts that value to get a duration. Results
 * under 8 ms, and any from the Camera1 path, are dropped; the rest go to the shared PerfReporter.
 * Each report must follow its mark, because a start time still at zero would produce the time
 * since boot.
 */
package camera.perf;

import android.os.SystemClock;

public class CameraTimer {
  public long openTime = 0;
  public long previewTime = 0;
  public long pictureTime = 0;
  public long closeTime = 0;
  public long focusTime = 0;
  public final PerfReporter monitor = PerfReporter.getInstance();

  public void markFocusStart() {
    focusTime = SystemClock.elapsedRealtime();
  }

  public void markCloseStart() {
    closeTime = SystemClock.elapsedRealtime();
  }

  public void markOpenStart() {
    openTime = SystemClock.elapsedRealtime();
  }

  public void markPreviewStart() {
    previewTime = SystemClock.elapsedRealtime();
  }

  public void markPictureStart() {
    pictureTime = SystemClock.elapsedRealtime();
  }

  public void reportFocus(String cameraName, boolean isCamera2) {
    if (isCamera2) {
      int time = (int) (SystemClock.elapsedRealtime() - focusTime);
      if (!isOverThreshold(time)) {
        return;
      }
      monitor.onFocus(cameraName, time);
    }
  }


  public void reportClose(String cameraName, boolean isCamera2) {
    if (isCamera2) {
      int time = (int) (SystemClock.elapsedRealtime() - closeTime);
      if (!isOverThreshold(time)) {
        return;
      }
      monitor.onClose(cameraName, time);
    }
  }

  public void reportOpen(String cameraName, boolean isCamera2) {
    if (isCamera2) {
      int time = (int) (SystemClock.elapsedRealtime() - openTime);
      if (!isOverThreshold(time)) {
        return;
      }
      monitor.onOpen(cameraName, time);
    }
  }

  public void reportPreview(String cameraName, boolean isCamera2) {
    if (isCamera2) {
      long timeNow = SystemClock.elapsedRealtime();
      // previewTime is measured from markPreviewStart and firstFrameTime from markOpenStart. The
      // local previewTime hides the field, which is why the field is read through this.
      int previewTime = (int) (timeNow - this.previewTime);
      int firstFrameTime = (int) (timeNow - openTime);
      // Only the open-to-first-frame span is checked against the threshold. Both events are sent
      // only when the open mark comes before the preview mark. For example, open at 1000, preview
      // at 1200 and now 1300 give a preview time of 100 and a first-frame time of 300.
      if (!isOverThreshold(firstFrameTime)) {
        return;
      }
      if (firstFrameTime > previewTime) {
        monitor.onStartPreview(cameraName, previewTime);
        monitor.onFirstFrame(cameraName, firstFrameTime);
      }
    }
  }

  public void reportPicture(String cameraName, boolean useZsl, boolean pictureYuv, boolean isCamera2) {
    if (isCamera2) {
      int time = (int) (SystemClock.elapsedRealtime() - pictureTime);
      if (!isOverThreshold(time)) {
        return;
      }
      monitor.onTakePicture(cameraName, useZsl, pictureYuv, time);
    }
  }

  // durations shorter than 8 ms are not reported
  public final boolean isOverThreshold(int time) {
    return time >= 8;
  }
}
