// Stands in for the APM monitor SDK's config holder (no registry serves it): no monitor is set up
// here, so config stays null and nothing is reported.
package app.monitor.config;

public final class MonitorHolder {
    public static Object config;

    private MonitorHolder() {
    }
}
