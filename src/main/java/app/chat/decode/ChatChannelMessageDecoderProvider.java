/*
 * Dagger factory that creates a separate ChatChannelMessageDecoder for each get call. The factory
 * is a single instance kept in Holder.
 */
package app.chat.decode;

import dagger.internal.Factory;

public final class ChatChannelMessageDecoderProvider
        implements Factory<ChatChannelMessageDecoder> {

    /**
     * Holder's INSTANCE is created when Holder is first loaded, which happens through getInstance.
     */
    public static final class Holder {

        public static final ChatChannelMessageDecoderProvider INSTANCE
                = new ChatChannelMessageDecoderProvider();
    }

    public static ChatChannelMessageDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ChatChannelMessageDecoder get() {
        return newInstance();
    }

    public static ChatChannelMessageDecoder newInstance() {
        return new ChatChannelMessageDecoder();
    }
}
