/*
 * Decodes the payload of a classroom message into a CallOneInfo, acting as a ChatTransformer for
 * that type. The coroutine scope comes from the ChatTransformer default implementation, and a
 * decoding failure returns null.
 */
package app.chat.decode;

import app.channel.message.model.ClassroomMessage;

import app.classroom.fsm.ChatTransformer;

import edu.drariza.chat.CallOneInfo;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CallOneInfoDecoder implements ChatTransformer<CallOneInfo> {

    @Inject
    public CallOneInfoDecoder() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.scope(this);
    }

    @Override
    @Nullable
    public CallOneInfo transform(@NotNull ClassroomMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Catching Throwable keeps a malformed payload from propagating; the stack trace is
        // printed and null returned.
        try {
            return CallOneInfo.ADAPTER.decode(message.payloadPb);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
