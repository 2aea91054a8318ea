/*
 * Decodes the payload of a classroom message into a WallChatList, acting as a ChatTransformer for
 * that type. The coroutine scope comes from the ChatTransformer default implementation, and a
 * payload that fails to decode yields null.
 */
package app.chat.decode;

import app.channel.message.model.ClassroomMessage;

import app.classroom.fsm.ChatTransformer;

import edu.drariza.chat.WallChatList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class WallChatListDecoder implements ChatTransformer<WallChatList> {

    @Inject
    public WallChatListDecoder() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.scope(this);
    }

    @Override
    @Nullable
    public WallChatList transform(@NotNull ClassroomMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Every Throwable raised while decoding is printed and mapped to null, so callers must
        // handle a null list.
        try {
            return WallChatList.ADAPTER.decode(message.payloadPb);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
