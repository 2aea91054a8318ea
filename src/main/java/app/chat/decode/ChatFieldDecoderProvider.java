/*
 * Dagger factory that produces a new ChatFieldDecoder on each get. The factory itself is a single
 * instance in Holder.
 */
package app.chat.decode;

import dagger.internal.Factory;

public final class ChatFieldDecoderProvider implements Factory<ChatFieldDecoder> {

    /**
     * INSTANCE is created only once Holder is first accessed.
     */
    public static final class Holder {

        public static final ChatFieldDecoderProvider INSTANCE
                = new ChatFieldDecoderProvider();
    }

    public static ChatFieldDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ChatFieldDecoder get() {
        return newInstance();
    }

    public static ChatFieldDecoder newInstance() {
        return new ChatFieldDecoder();
    }
}
