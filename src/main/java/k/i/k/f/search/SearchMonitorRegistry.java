/*
 * getOrCreate returns the live monitor for a key if there is one. Otherwise it builds a new
 * monitor for the given mode, records that mode in currentMode and stores only a weak reference. A
 * caller must therefore keep the monitor reachable, or a later call may build a new one. When a
 * live monitor already exists, the mode passed in is ignored and currentMode is left unchanged.
 */
package k.i.k.f.search;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.search.mode.EntryType;
import kotlin.NoWhenBranchMatchedException;

/**
 * SearchMonitor 注册表，按 key 缓存 Monitor 的弱引用
 */
public final class SearchMonitorRegistry {

	@NotNull
	public static final SearchMonitorRegistry INSTANCE = new SearchMonitorRegistry();
	/**
	 * The map is public, so access outside the synchronized methods is not serialized.
	 */
	public static final Map<Integer, WeakReference<SearchMonitor>> monitors = new LinkedHashMap<>();
	@NotNull
	public static EntryType currentMode = EntryType.PHOTO_SEARCH;

	@NotNull
	public final EntryType getCurrentMode() {
		return currentMode;
	}

	@NotNull
	public final synchronized SearchMonitor getOrCreate(int key, @NotNull EntryType mode) {
		WeakReference<SearchMonitor> reference = monitors.get(key);
		if (reference != null) {
			SearchMonitor monitor = reference.get();
			if (monitor != null) {
				return monitor;
			}
		}
		SearchMonitor monitor = createMonitor(mode);
		// Updated only when a new monitor is built, so it reflects the mode of the most recent
		// creation.
		currentMode = mode;
		monitors.put(key, new WeakReference<>(monitor));
		return monitor;
	}

	public final SearchMonitor createMonitor(EntryType mode) {
		SearchMonitor monitor;
		switch (mode) {
			case PHOTO_SEARCH:
				monitor = new ChainSearchMonitor();
				break;
			case PICK_PHOTO:
				monitor = new NoOpSearchMonitor();
				break;
			default:
				// Reached for any other EntryType value. A null mode throws NullPointerException
				// when the switch runs.
				throw new NoWhenBranchMatchedException();
		}
		return monitor;
	}
}
