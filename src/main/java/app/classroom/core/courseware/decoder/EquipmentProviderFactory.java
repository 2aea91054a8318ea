package app.classroom.core.courseware.decoder;

import app.classroom.fsm.ChatTransformer;

import dagger.internal.Factory;

import edu.drariza.common.UpdateEquipmentTips;

/**
 * Provides the decoder of the "update_equipment" message (the teacher sets a device of some users).
 * Stateless: every get() builds a new decoder.
 */
public final class EquipmentProviderFactory implements Factory<ChatTransformer<?>> {

    public static EquipmentProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static ChatTransformer<?> provide() {
        return new CoursewareMessageDecoder<>("update_equipment", UpdateEquipmentTips.ADAPTER);
    }

    @Override
    public ChatTransformer<?> get() {
        return provide();
    }

    public static final class Holder {
        public static final EquipmentProviderFactory INSTANCE = new EquipmentProviderFactory();
    }
}
