package core.platform.startup.task.impl;

/**
 * Start task run once the launch screen is up (the platform startup library's task type, missing from the sources);
 * FeedShowTaskCollector__main lists these tasks.
 */
public abstract class AppLaunchTask extends AppTask {
}
