/*
 * Supplies AuditInfoFieldDecoder instances for dependency injection; getInstance returns one
 * shared factory, created when Holder is first loaded, while get and create build a new decoder on
 * every call.
 */
package room.fsm.field.decoder;

import dagger.internal.Factory;

public final class AuditInfoFieldDecoderFactory implements Factory<AuditInfoFieldDecoder> {
    public static AuditInfoFieldDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static AuditInfoFieldDecoder create() {
        return new AuditInfoFieldDecoder();
    }

    @Override // javax.inject.Provider
    public AuditInfoFieldDecoder get() {
        return create();
    }

    public static final class Holder {
        public static final AuditInfoFieldDecoderFactory INSTANCE = new AuditInfoFieldDecoderFactory();
    }
}
