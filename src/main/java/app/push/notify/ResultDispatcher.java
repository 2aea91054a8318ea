package app.push.notify;

/**
 * Runs on the main handler that Task posts it to, calling onSuccess with the task's value on
 * success and onFailed otherwise.
 */
public class ResultDispatcher implements Runnable {
    public final Task task;
    public final boolean success;

    public ResultDispatcher(Task task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        if (this.success) {
            this.task.callback.onSuccess(task.value);
        } else {
            this.task.callback.onFailed();
        }
    }
}
