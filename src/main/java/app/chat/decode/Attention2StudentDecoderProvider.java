/*
 * Dagger factory for Attention2StudentDecoder that builds a new decoder on every get call. The
 * factory itself is a single instance held in Holder.
 */
package app.chat.decode;

import dagger.internal.Factory;

public final class Attention2StudentDecoderProvider implements Factory<Attention2StudentDecoder> {

    /**
     * A nested holder class means INSTANCE is created only when getInstance first touches Holder.
     */
    public static final class Holder {

        public static final Attention2StudentDecoderProvider INSTANCE
                = new Attention2StudentDecoderProvider();
    }

    public static Attention2StudentDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Attention2StudentDecoder get() {
        return newInstance();
    }

    public static Attention2StudentDecoder newInstance() {
        return new Attention2StudentDecoder();
    }
}
