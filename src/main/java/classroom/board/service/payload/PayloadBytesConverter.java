package classroom.board.service.payload;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatTransformer;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decoder of the room's "board" and "trace" messages: the payload stays the raw bytes (the board's packets, a
 * PacketList, or the strokes' trace packets, which the board presenter hands to the doodle view to load or
 * restore), so nothing is parsed here.
 */
public final class PayloadBytesConverter implements ChatTransformer<byte[]> {
    @Inject
    public PayloadBytesConverter() {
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
