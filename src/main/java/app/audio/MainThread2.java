package app.audio;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs audio callbacks on the main thread: post always queues, runOnMainThread runs at once when
 * already on the main thread.
 */
public class MainThread2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * The player's name for runOnMainThread.
     */
    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /**
     * Queues on the main thread after delayMillis; 0 queues behind what is already posted.
     */
    public static void runOnMain(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
