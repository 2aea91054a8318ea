/*
 * Shared relay that receives timing events from CameraTimer. It wraps each event's arguments in a
 * Runnable and hands that task to a TaskExecutor, which calls the listener. The listener is a
 * LogPerfListener by default.
 */
package camera.perf;

import app.camera.camera2.TaskExecutor;

public class PerfReporter {
    /**
     * The field is read when each task runs, not when the task is posted, so a replacement also
     * reaches tasks posted earlier that have not yet run.
     */
    public PerfListener listener;
    public TaskExecutor executor;
    public static final class InstanceHolder {
      /**
       * Built the first time the holder class is used, which happens through getInstance.
       */
      public static final PerfReporter instance = new PerfReporter();
    }

    public static PerfReporter getInstance() {
      return PerfReporter.InstanceHolder.instance;
    }

    public PerfReporter() {
      listener = new LogPerfListener();
      executor = TaskExecutor.obtain();
    }

    public final void post(Runnable task) {
      // A new executor is obtained when the current one reports it is no longer alive, so events
      // posted after it stops are still delivered.
      if (!executor.isAlive()) {
        executor = TaskExecutor.obtain();
      }
      executor.execute(task);
    }

    public void onTakePicture(final String cameraName, final boolean useZsl, final boolean pictureYuv,
                              final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onTakePicture(cameraName, useZsl, pictureYuv, time);
        }
      });
    }

    public void onFocus(final String cameraName, final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onFocus(cameraName, time);
        }
      });
    }

    public void onClose(final String cameraName, final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onClose(cameraName, time);
        }
      });
    }

    public void onOpen(final String cameraName, final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onOpen(cameraName, time);
        }
      });
    }

    public void onStartPreview(final String cameraName, final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onStartPreview(cameraName, time);
        }
      });
    }

    public void onFirstFrame(final String cameraName, final int time) {
      post(new Runnable() {
        @Override
        public void run() {
          listener.onFirstFrame(cameraName, time);
        }
      });
    }
  }
