package core.platform.startup.task.impl;

/**
 * Base of the application start tasks of the platform startup library (missing from the sources): a Runnable that
 * the Application creates and runs once while it starts.
 */
public abstract class AppTask implements Runnable {
}
