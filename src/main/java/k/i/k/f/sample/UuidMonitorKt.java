/*
 * Finds the sampling listener registered under a uuid, or returns null if none is registered.
 */
package k.i.k.f.sample;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UuidMonitorKt {

	@Nullable
	public static final SampleMonitorListener uuid2Monitor(@NotNull String uuid) {
		return SampleMonitorRegistry.INSTANCE.get(uuid);
	}
}
