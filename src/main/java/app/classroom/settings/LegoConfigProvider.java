/*
 * Returns a freshly constructed AudioConfig on every create() call, without caching any instance.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class LegoConfigProvider implements app.settings3.api.adapter.InstanceProvider<AudioConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public AudioConfig create() {
        return new AudioConfig();
    }
}
