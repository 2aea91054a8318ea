/*
 * Builds a new BlockListConfig on every create() call, so each caller gets its own instance in its
 * constructor state.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class BlockListConfigProvider implements app.settings3.api.adapter.InstanceProvider<BlockListConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public BlockListConfig create() {
        return new BlockListConfig();
    }
}
