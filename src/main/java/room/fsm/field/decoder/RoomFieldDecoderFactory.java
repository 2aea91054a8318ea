/*
 * Supplies RoomFieldDecoder instances for dependency injection; getInstance returns one factory
 * shared through Holder, while get and create build a fresh decoder per call.
 */
package room.fsm.field.decoder;

import dagger.internal.Factory;

public final class RoomFieldDecoderFactory implements Factory<RoomFieldDecoder> {
    public static RoomFieldDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static RoomFieldDecoder create() {
        return new RoomFieldDecoder();
    }

    @Override // javax.inject.Provider
    public RoomFieldDecoder get() {
        return create();
    }

    public static final class Holder {
        public static final RoomFieldDecoderFactory INSTANCE = new RoomFieldDecoderFactory();
    }
}
