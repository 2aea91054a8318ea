/*
 * Dagger factory for FollowTalsaVioDecoder, with one shared factory created when Holder is first
 * touched.
 */
package k.p.c.follow.fsm;

import dagger.internal.Factory;

public final class FollowTalsaVioDecoderFactory implements Factory<FollowTalsaVioDecoder> {

    public static FollowTalsaVioDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static FollowTalsaVioDecoder newDecoder() {
        return new FollowTalsaVioDecoder();
    }

    @Override
    public FollowTalsaVioDecoder get() {
        // Each get builds a fresh decoder; only the factory itself is shared.
        return newDecoder();
    }

    public static final class Holder {
        public static final FollowTalsaVioDecoderFactory INSTANCE = new FollowTalsaVioDecoderFactory();
    }
}
