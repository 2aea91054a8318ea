package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.page.UploadPage;

/**
 * Provides the decoder of the "upload_page" message (a page uploaded into a courseware).
 * Stateless: every get() builds a new decoder.
 */
public final class UploadPageProviderFactory implements Factory<ChatTransformer<?>> {

    public static UploadPageProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("upload_page", UploadPage.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final UploadPageProviderFactory INSTANCE = new UploadPageProviderFactory();
    }
}
