package app.camera.camera2;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务：已在主线程时直接执行
 */
public final class TaskExecutor {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private TaskExecutor() {
  }

  public static void runOnUiThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      MAIN.post(runnable);
    }
  }
}
