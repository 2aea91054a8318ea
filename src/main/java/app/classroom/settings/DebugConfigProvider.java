/*
 * Each create() builds a new ClassroomDebugConfig, with its seeded hosts and its preload, cache
 * and fallback switches on.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class DebugConfigProvider implements app.settings3.api.adapter.InstanceProvider<ClassroomDebugConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public ClassroomDebugConfig create() {
        return new ClassroomDebugConfig();
    }
}
