/*
 * Dagger factory that makes a new WallChatListDecoder on every get call. One factory instance is
 * shared through Holder.
 */
package app.chat.decode;

import dagger.internal.Factory;

public final class WallChatListDecoderProvider implements Factory<WallChatListDecoder> {

    /**
     * Holder creates INSTANCE lazily, on the first getInstance call.
     */
    public static final class Holder {

        public static final WallChatListDecoderProvider INSTANCE =
                new WallChatListDecoderProvider();
    }

    public static WallChatListDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public WallChatListDecoder get() {
        return newInstance();
    }

    public static WallChatListDecoder newInstance() {
        return new WallChatListDecoder();
    }
}
