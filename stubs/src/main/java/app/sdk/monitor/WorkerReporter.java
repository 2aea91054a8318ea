// Stand-in for the monitor SDK's reporter (app.sdk.monitor.WorkerReporter, which no registry
// serves): a built report is handed to the monitor listeners of webx.monitor.MonitorRegistry as an
// event (name, dimensions, metrics); no APM server receives it.
package app.sdk.monitor;

import app.sdk.monitor.event.ReportBuilder;
import webx.monitor.MonitorRegistry;

public final class WorkerReporter {
    private WorkerReporter() {
    }

    public static void report(ReportBuilder.Report report) {
        if (report != null) {
            MonitorRegistry.monitorEvent(report.name, report.params, report.metrics, null);
        }
    }
}
