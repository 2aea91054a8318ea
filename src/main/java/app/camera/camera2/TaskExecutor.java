/*
 * Each call to obtain starts a new daemon HandlerThread whose tasks run one at a time in the order
 * they were posted. runOnUiThread runs work on the main thread, inline when the caller is already
 * on it.
 */
package app.camera.camera2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 相机库的任务线程：obtain 得到一个自己的后台线程，execute 依次执行任务；runOnUiThread 在主线程执行
 * （已在主线程时直接执行）
 */
public final class TaskExecutor {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final HandlerThread thread;
  private final Handler handler;

  private TaskExecutor() {
    thread = new HandlerThread("CameraTaskExecutor");
    // As a daemon thread, it does not keep the JVM alive by itself.
    thread.setDaemon(true);
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  public static TaskExecutor obtain() {
    return new TaskExecutor();
  }

  public boolean isAlive() {
    return thread.isAlive();
  }

  public void execute(Runnable task) {
    handler.post(task);
  }

  public static void runOnUiThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      // Posted runnables run later, so a caller off the main thread cannot assume the work is done
      // when this returns.
      MAIN.post(runnable);
    }
  }
}
