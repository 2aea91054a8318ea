/*
 * Callback the watcher calls with true on a tracker's first report and false afterwards.
 */
package app.impression2;

public interface ImpressionReporter {
    void onReport(boolean exposed);
}
