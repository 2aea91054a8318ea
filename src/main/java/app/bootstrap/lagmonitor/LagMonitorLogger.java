/*
 * Shared Logger2 built with "lagmonitor", through which LagMonitor writes its schedule_lag events.
 */
package app.bootstrap.lagmonitor;

import app.logging2.Logger2;

public final class LagMonitorLogger extends Logger2 {
    public static final LagMonitorLogger INSTANCE = new LagMonitorLogger();

    public LagMonitorLogger() {
        super("lagmonitor");
    }
}
