/*
 * Dagger factory that builds a new VoteDecoder on every get() call, while the one shared factory
 * object sits in a holder class that the JVM initializes on first getInstance() use.
 */
package app.vote.decoder;

import dagger.internal.Factory;

public final class VoteFieldDecoderFactory implements Factory<VoteDecoder> {
    @Override
    public VoteDecoder get() {
        return newInstance();
    }

    public static VoteDecoder newInstance() {
        return new VoteDecoder();
    }

    public static final class InstanceHolder {
        public static final VoteFieldDecoderFactory INSTANCE = new VoteFieldDecoderFactory();
    }

    public static VoteFieldDecoderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
