package lib.platform.boot.task.base;

/**
 * Base of the boot tasks run in the launch stage (the boot library's task type, missing from the sources): a
 * Runnable that the Application creates and runs once.
 */
public abstract class LaunchTask implements Runnable {
}
