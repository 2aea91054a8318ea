/*
 * Decodes the payload of a classroom message into an Attention2Student, acting as a
 * ChatTransformer for that type. Its coroutine scope comes from the ChatTransformer default
 * implementation, and a payload that fails to decode yields null rather than an exception.
 */
package app.chat.decode;

import app.channel.message.model.ClassroomMessage;

import app.classroom.fsm.ChatTransformer;

import edu.drariza.chat.Attention2Student;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class Attention2StudentDecoder implements ChatTransformer<Attention2Student> {

    @Inject
    public Attention2StudentDecoder() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.scope(this);
    }

    @Override
    @Nullable
    public Attention2Student transform(@NotNull ClassroomMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Any Throwable from decoding is printed and turned into null, so callers must treat null
        // as an undecodable message.
        try {
            return Attention2Student.ADAPTER.decode(message.payloadPb);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
