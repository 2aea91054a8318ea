/*
 * Dagger factory that builds a new LagMonitor on each get(), first pulling a FrameCounter from the
 * injected provider. Each LagMonitor starts its own reporting thread, so each get() call starts
 * another thread.
 */
package app.bootstrap.lagmonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class LagMonitorFactory implements Factory<LagMonitor> {
    public final Provider<FrameCounter> frameCounterProvider;

    public static final LagMonitorFactory create(@NotNull Provider<FrameCounter> frameCounterProvider) {
        return new LagMonitorFactory(frameCounterProvider);
    }

    /**
     * Bypasses the provider, for callers that already hold a FrameCounter.
     */
    public static LagMonitor newInstance(FrameCounter frameCollector) {
        return new LagMonitor(frameCollector);
    }

    @Override
    public final LagMonitor get() {
        return newInstance(this.frameCounterProvider.get());
    }

    public LagMonitorFactory(@NotNull Provider<FrameCounter> frameCounterProvider) {
        this.frameCounterProvider = frameCounterProvider;
    }
}
