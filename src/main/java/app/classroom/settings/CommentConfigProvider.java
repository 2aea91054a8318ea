/*
 * Hands out a fresh CommentConfig from every create() call; no instance is cached or shared.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class CommentConfigProvider implements app.settings3.api.adapter.InstanceProvider<CommentConfig> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public CommentConfig create() {
        return new CommentConfig();
    }
}
