package app.vote.decoder;

import dagger.internal.Factory;

/**
 * Dagger factory for VoteTalsaVioDecoder. Each get() returns a new decoder, not a shared one.
 */
public final class VoteTalsaVioDecoderProvider implements Factory<VoteTalsaVioDecoder> {
    @Override
    public VoteTalsaVioDecoder get() {
        return newInstance();
    }

    public static VoteTalsaVioDecoder newInstance() {
        return new VoteTalsaVioDecoder();
    }

    public static final class InstanceHolder {
        public static final VoteTalsaVioDecoderProvider INSTANCE = new VoteTalsaVioDecoderProvider();
    }

    public static VoteTalsaVioDecoderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
