package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.common.UserWindowModeChange;

/**
 * Provides the decoder of the "user_window_mode_change" message (the user's window mode changed).
 * Stateless: every get() builds a new decoder.
 */
public final class WindowModeProviderFactory implements Factory<ChatTransformer<?>> {

    public static WindowModeProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("user_window_mode_change", UserWindowModeChange.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final WindowModeProviderFactory INSTANCE = new WindowModeProviderFactory();
    }
}
