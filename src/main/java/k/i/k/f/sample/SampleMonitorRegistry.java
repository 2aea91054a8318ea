/*
 * Maps tokens to sampling listeners across the whole process, using the map itself as the lock.
 * getOrCreate makes a SampleMonitor the first time a token is seen. get returns null for a token
 * that is not registered. Entries are strong references and stay until remove is called.
 */
package k.i.k.f.sample;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchType;

public final class SampleMonitorRegistry {

	@NotNull
	public static final SampleMonitorRegistry INSTANCE = new SampleMonitorRegistry();
	/**
	 * The map is public, so code that touches it directly skips the lock the three methods rely
	 * on.
	 */
	public static final Map<String, SampleMonitorListener> monitors = new LinkedHashMap<>();

	@NotNull
	public final SampleMonitorListener getOrCreate(@NotNull String token, @NotNull SearchType chooseMode) {
		SampleMonitorListener monitor;
		// The lookup and the insert share one lock, so two threads with the same token always get
		// the same monitor. chooseMode matters only when a new monitor is created.
		synchronized (monitors) {
			monitor = monitors.get(token);
			if (monitor == null) {
				SampleMonitor created = new SampleMonitor(chooseMode);
				monitors.put(token, created);
				return created;
			}
		}
		return monitor;
	}

	@Nullable
	public final SampleMonitorListener get(@NotNull String token) {
		SampleMonitorListener monitor;
		synchronized (monitors) {
			monitor = monitors.get(token);
		}
		return monitor;
	}


	public final void remove(@NotNull String token) {
		synchronized (monitors) {
			monitors.remove(token);
		}
	}
}
