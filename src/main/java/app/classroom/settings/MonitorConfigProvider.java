/*
 * Creates a new MonitorConfig each time create() is called; the provider holds no state.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class MonitorConfigProvider implements app.settings3.api.adapter.InstanceProvider<MonitorConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public MonitorConfig create() {
        return new MonitorConfig();
    }
}
