/*
 * Decodes a ClassroomMessage's protobuf payload into a UserFallback with Wire's adapter, and turns
 * any decoding failure into null. The coroutine scope is the ChatTransformer default main scope.
 */
package app.room.manager;

import com.squareup.wire.ProtoAdapter;

import edu.drariza.common.UserFallback;

import javax.inject.Inject;

import app.classroom.fsm.ChatTransformer;
import app.channel.message.model.ClassroomMessage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

public final class UserFallbackParser implements ChatTransformer<UserFallback> {
    @Inject
    public UserFallbackParser() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }

    @Override
    @Nullable
    public UserFallback transform(@NotNull ClassroomMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Catching Throwable means a null payload (rejected by the intrinsic check) or malformed
        // bytes both yield null, never an exception.
        try {
            ProtoAdapter<UserFallback> protoAdapter = UserFallback.ADAPTER;
            byte[] payload = message.payloadPb;
            Intrinsics.checkExpressionValueIsNotNull(payload, "message.payloadPb");

            return protoAdapter.decode(payload);
        } catch (Throwable e) {
            return null;
        }
    }
}
