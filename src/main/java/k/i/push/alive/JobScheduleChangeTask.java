/*
 * Runs on the handler after the job-service setting changes and reapplies the job-service state
 * through the observer's alive way, but only while PushStateMonitor reports that push is enabled.
 */
package k.i.push.alive;

import k.i.push.util.LogUtils;
import sdk.platform.base.state.monitor.PushStateMonitor;

public class JobScheduleChangeTask implements Runnable {
    public final JobScheduleObserver observer;

    public JobScheduleChangeTask(JobScheduleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (LogUtils.isDebugEnabled()) {
            LogUtils.debug("PushService", "BUNDLE_ALLOW_PUSH_JOB_SERVICE");
        }
        if (PushStateMonitor.getInstance().isEnabled()) {
            observer.way.updateJobSchedule(observer.context);
        }
    }
}
