/*
 * Dagger factory that produces a fresh SignTalsaVioDecoder per get(). Holder lazily holds the
 * single shared factory that getInstance() returns.
 */
package app.signin.fsm;

import dagger.internal.Factory;

public final class SignTalsaVioDecoderFactory implements Factory<SignTalsaVioDecoder> {
    public SignTalsaVioDecoderFactory() {
    }

    public static final class Holder {
        public static final SignTalsaVioDecoderFactory INSTANCE = new SignTalsaVioDecoderFactory();
    }

    public static SignTalsaVioDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Calls the no-argument constructor directly, so code outside Dagger can build an equivalent
     * decoder.
     */
    public static SignTalsaVioDecoder createDecoder() {
        return new SignTalsaVioDecoder();
    }

    @Override
    public SignTalsaVioDecoder get() {
        return createDecoder();
    }
}
