// Stand-in for the monitor SDK's report builder (app.sdk.monitor.event.ReportBuilder, which no
// registry serves): collects a report's name, dimensions and metrics for WorkerReporter.
package app.sdk.monitor.event;

import org.json.JSONObject;

public final class ReportBuilder {
    private String name;
    private JSONObject params;
    private JSONObject metrics;

    private ReportBuilder() {
    }

    public static ReportBuilder create() {
        return new ReportBuilder();
    }

    public ReportBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ReportBuilder setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public ReportBuilder setMetrics(JSONObject metrics) {
        this.metrics = metrics;
        return this;
    }

    public Report build() {
        return new Report(name, params, metrics);
    }

    /** One built report. */
    public static final class Report {
        public final String name;
        public final JSONObject params;
        public final JSONObject metrics;

        Report(String name, JSONObject params, JSONObject metrics) {
            this.name = name;
            this.params = params;
            this.metrics = metrics;
        }
    }
}
