package classroom.board.service.payload;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatTransformer;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decoder of the room's "trace" message: its payload stays the raw bytes (the strokes' trace
 * packets, which the board presenter hands to the doodle view to restore), so nothing is parsed here.
 */
public final class RawPayloadConverter implements ChatTransformer<byte[]> {
    @Inject
    public RawPayloadConverter() {
    }

    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }

    @Override
    @Nullable
    public byte[] transform(@NotNull ClassroomMessage message) {
        return message.payloadPb;
    }
}
