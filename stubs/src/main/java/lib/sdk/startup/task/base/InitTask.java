package lib.sdk.startup.task.base;

/**
 * Base of the start tasks that the Application runs while it is created (the startup library's task type, missing
 * from the sources): a task is a Runnable; the Application creates it and calls run() once.
 */
public abstract class InitTask implements Runnable {
}
