/*
 * Builds and returns a new SoundpoolConfig for each create() call, keeping no instance between
 * calls.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class RetestConfigProvider implements app.settings3.api.adapter.InstanceProvider<SoundpoolConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public SoundpoolConfig create() {
        return new SoundpoolConfig();
    }
}
