package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.page.InteractiveStatusInfo;

/**
 * Provides the decoder of the "interactive_status" message (the interactive status of a courseware page).
 * Stateless: every get() builds a new decoder.
 */
public final class InteractiveStatusProviderFactory implements Factory<ChatTransformer<?>> {

    public static InteractiveStatusProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("interactive_status", InteractiveStatusInfo.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final InteractiveStatusProviderFactory INSTANCE = new InteractiveStatusProviderFactory();
    }
}
