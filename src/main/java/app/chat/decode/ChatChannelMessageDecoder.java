/*
 * Decodes the payload of a classroom message into a ChatChannelMessage, acting as a
 * ChatTransformer for that type. Unlike the other decoders this class is not final, so it can be
 * subclassed. A payload that fails to decode gives null.
 */
package app.chat.decode;

import app.channel.message.model.ClassroomMessage;

import app.classroom.fsm.ChatTransformer;

import edu.drariza.chat.ChatChannelMessage;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public class ChatChannelMessageDecoder implements ChatTransformer<ChatChannelMessage> {

    @Inject
    public ChatChannelMessageDecoder() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.scope(this);
    }

    @Override
    @Nullable
    public ChatChannelMessage transform(@NotNull ClassroomMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Any Throwable is printed and converted to null, so a null return means the payload could
        // not be decoded.
        try {
            return ChatChannelMessage.ADAPTER.decode(message.payloadPb);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
