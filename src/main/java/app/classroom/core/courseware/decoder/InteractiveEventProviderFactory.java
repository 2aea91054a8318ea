package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.page.InteractiveEvent;

/**
 * Provides the decoder of the "interactive_event" message (an interactive event of a courseware page).
 * Stateless: every get() builds a new decoder.
 */
public final class InteractiveEventProviderFactory implements Factory<ChatTransformer<?>> {

    public static InteractiveEventProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("interactive_event", InteractiveEvent.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final InteractiveEventProviderFactory INSTANCE = new InteractiveEventProviderFactory();
    }
}
