/*
 * Supplies CloseInfoFieldDecoder instances for dependency injection; getInstance returns one
 * shared factory, built when Holder is first loaded, while get and create return a new decoder
 * each time.
 */
package room.fsm.field.decoder;

import dagger.internal.Factory;

public final class CloseInfoFieldDecoderFactory implements Factory<CloseInfoFieldDecoder> {
    public static CloseInfoFieldDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static CloseInfoFieldDecoder create() {
        return new CloseInfoFieldDecoder();
    }

    @Override // javax.inject.Provider
    public CloseInfoFieldDecoder get() {
        return create();
    }

    public static final class Holder {
        public static final CloseInfoFieldDecoderFactory INSTANCE = new CloseInfoFieldDecoderFactory();
    }
}
