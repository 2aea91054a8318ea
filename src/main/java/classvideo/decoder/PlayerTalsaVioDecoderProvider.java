/*
 * Dagger factory for PlayerTalsaVioDecoder that returns a fresh decoder from each get() call,
 * while getInstance() hands out the single factory stored in Holder.
 */
package classvideo.decoder;

import dagger.internal.Factory;

public final class PlayerTalsaVioDecoderProvider implements Factory<PlayerTalsaVioDecoder> {
    public static PlayerTalsaVioDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static PlayerTalsaVioDecoder newDecoder() {
        return new PlayerTalsaVioDecoder();
    }

    @Override
    public PlayerTalsaVioDecoder get() {
        return newDecoder();
    }

    public static final class Holder {
        public static final PlayerTalsaVioDecoderProvider INSTANCE = new PlayerTalsaVioDecoderProvider();
    }
}
