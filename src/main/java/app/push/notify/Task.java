package app.push.notify;

/**
 * Runs on the background executor for AsyncTaskRunner: it calls the worker with key and value and,
 * when a callback is set, posts a ResultDispatcher to runner.mainHandler, which runAsync sets
 * before submitting.
 */
public class Task implements Runnable {
    public final AsyncTaskRunner runner;
    public final String key;
    public final String value;
    public final DeepLinkDispatcher callback;

    public Task(AsyncTaskRunner runner, String key, String value, DeepLinkDispatcher callback) {
        this.runner = runner;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean success = runner.worker.execute(key, value);
        if (callback == null) {
            return;
        }
        runner.mainHandler.post(new ResultDispatcher(this, success));
    }
}
