/*
 * Holds one timeout value, 5000 at start, the same as WsChannelConfigParser's fallback for
 * ws_channel_timeout.
 */
package app.classroom.settings;

public final class WsChannelConfig {
    public int timeoutMs = 5000;

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
