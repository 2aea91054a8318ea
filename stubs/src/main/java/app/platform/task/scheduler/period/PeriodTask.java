package app.platform.task.scheduler.period;

/**
 * Base of the start tasks that app.periodtask.SchemeHandler names by class (the task scheduler's task type, missing
 * from the sources): a Runnable created by its no-argument constructor and run once.
 */
public abstract class PeriodTask implements Runnable {
}
