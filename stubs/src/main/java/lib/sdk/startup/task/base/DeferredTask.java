package lib.sdk.startup.task.base;

/**
 * Base of the start tasks that run after the first screen shows (the startup library's deferred task type, missing
 * from the sources): a Runnable, run once when the first screen is shown.
 */
public abstract class DeferredTask implements Runnable {
}
