/*
 * Holds a running frame total that LagMonitor samples to compute per-interval frame deltas.
 */
package app.bootstrap.lagmonitor;

import javax.inject.Inject;

public final class FrameCounter {
    public long frameCount;

    public final long getFrameCount() {
        return this.frameCount;
    }

    @Inject
    public FrameCounter() {
    }
}
