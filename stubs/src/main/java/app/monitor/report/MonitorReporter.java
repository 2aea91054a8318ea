// Stands in for the APM monitor SDK's reporter (no registry serves it): reports go nowhere.
package app.monitor.report;

public final class MonitorReporter {
    private MonitorReporter() {
    }

    public static void report(int type, Object config, long threshold, long value) {
    }
}
