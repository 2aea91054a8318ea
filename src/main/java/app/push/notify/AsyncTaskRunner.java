package app.push.notify;

import android.os.Handler;
import android.os.Looper;

import app.sdk.common.thread.AsyncExecutor;
import app.sdk.push.worker.TaskExecutor;

// Runs the worker off the main thread and delivers the result on the main thread.
public class AsyncTaskRunner {
    public final TaskExecutor worker;
    public Handler mainHandler;

    public AsyncTaskRunner(TaskExecutor worker) {
        this.worker = worker;
    }

    /**
     * The main-thread handler is created lazily before submitting, because Task.run posts the
     * result through it.
     */
    public void runAsync(String key, String value, DeepLinkDispatcher callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        AsyncExecutor.submit(new Task(this, key, value, callback));
    }
}
