/*
 * Returns a newly constructed PlayerOptimizeConfig from every create() call; the provider keeps no
 * state of its own.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class DiskCacheConfigProvider implements app.settings3.api.adapter.InstanceProvider<PlayerOptimizeConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public PlayerOptimizeConfig create() {
        return new PlayerOptimizeConfig();
    }
}
