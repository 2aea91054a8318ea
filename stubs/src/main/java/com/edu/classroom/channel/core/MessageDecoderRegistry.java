// Stand-in for the classroom SDK's channel core (no registry serves it): the decoder the channels turn
// received payloads into ClassroomMessages with; register replaces it.
package com.edu.classroom.channel.core;

import app.channel.codec.MessageCodec;

public final class MessageDecoderRegistry {
    private static volatile MessageCodec decoder;

    private MessageDecoderRegistry() {
    }

    public static void register(MessageCodec codec) {
        decoder = codec;
    }
}
