package app.task;

/**
 * A running piece of work that its starter can stop. BaseDisposable and its subclasses are the
 * implementations; cancel passes on to the upstream task.
 */
public interface CancellableTask {
    void cancel();
}
