/*
 * Converts between the chat field of the classroom Fsm state and ChatFieldData. encode wraps
 * fsm.chat in a CommonFieldRawData; decode accepts only that raw type and keeps just the wrapped
 * field's status.
 */
package app.chat.decode;

import edu.drariza.common.Fsm;

import app.chat.fielddata.ChatFieldData;

import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFieldDecoder implements FieldDecoder<ChatFieldData, CommonFieldRawData> {

    @Inject
    public ChatFieldDecoder() {
    }

    @NotNull
    @Override
    public ChatFieldData decode(@NotNull RawFieldData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // Any other RawFieldData subtype fails fast with ClassCastException instead of producing a
        // default ChatFieldData.
        if (!(data instanceof CommonFieldRawData)) {
            throw new ClassCastException(
                    "ChatTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        }

        // Only the status of the wrapped field is carried into the ChatFieldData.
        return new ChatFieldData(((CommonFieldRawData) data).getField().status);
    }

    @NotNull
    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        return new CommonFieldRawData(fsm.chat);
    }
}
