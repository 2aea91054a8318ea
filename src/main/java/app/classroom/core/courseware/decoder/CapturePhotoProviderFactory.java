package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.page.CapturePhoto;

/**
 * Provides the decoder of the "capture_photo" message (the teacher asks a student for a photo).
 * Stateless: every get() builds a new decoder.
 */
public final class CapturePhotoProviderFactory implements Factory<ChatTransformer<?>> {

    public static CapturePhotoProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("capture_photo", CapturePhoto.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final CapturePhotoProviderFactory INSTANCE = new CapturePhotoProviderFactory();
    }
}
