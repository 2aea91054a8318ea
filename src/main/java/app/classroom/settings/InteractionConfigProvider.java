/*
 * Each create() call returns a new GroupNameConfig built by its no-argument constructor; nothing
 * is cached.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class InteractionConfigProvider implements app.settings3.api.adapter.InstanceProvider<GroupNameConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public GroupNameConfig create() {
        return new GroupNameConfig();
    }
}
