/*
 * Dagger factory for PlayerDataMessageDecoder: get() builds a new decoder on every call, and
 * getInstance() returns the one factory held in Holder, created when Holder is first loaded.
 */
package classvideo.decoder;

import dagger.internal.Factory;

public final class PlayerDataMessageDecoderProvider implements Factory<PlayerDataMessageDecoder> {
    public static PlayerDataMessageDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static PlayerDataMessageDecoder newDecoder() {
        return new PlayerDataMessageDecoder();
    }

    @Override
    public PlayerDataMessageDecoder get() {
        return newDecoder();
    }

    public static final class Holder {
        public static final PlayerDataMessageDecoderProvider INSTANCE = new PlayerDataMessageDecoderProvider();
    }
}
