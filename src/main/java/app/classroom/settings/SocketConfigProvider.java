/*
 * Each create() call constructs a new VideoConfigParser and returns it; nothing is cached.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;

public final class SocketConfigProvider implements app.settings3.api.adapter.InstanceProvider<VideoConfigParser> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public VideoConfigParser create() {
        return new VideoConfigParser();
    }
}
