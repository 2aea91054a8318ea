/*
 * Returns a brand-new FastModeConfig on each create() call, so no state carries from one call to
 * the next through this provider.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class FastModeConfigProvider implements app.settings3.api.adapter.InstanceProvider<FastModeConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public FastModeConfig create() {
        return new FastModeConfig();
    }
}
