/*
 * Converts the link-mic part of an Fsm snapshot in two steps. encode copies the link_mic TalsaVio
 * and the Fsm update time into a LinkMicFieldRawData, and decode turns that raw value into a
 * LinkMicFieldData. The payload is parsed with LinkMicData.ADAPTER only when the status is
 * LinkMicOn, and for any other status the result carries null data. A parse failure escapes as the
 * original IOException without being declared.
 */
package app.talsavio;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stage.LinkMicData;

import java.io.IOException;

import javax.inject.Inject;

import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;
import app.fielddata.LinkMicFieldData;
import app.fielddata.LinkMicFieldRawData;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * LinkMic相关FSM字段解码器
 *
 */
public final class LinkMicTalsaVioDecoder implements
        FieldDecoder<LinkMicFieldData, LinkMicFieldRawData> {

    @Inject
    public LinkMicTalsaVioDecoder() {

    }

    @NotNull
    @Override
    public LinkMicFieldData decode(@NotNull RawFieldData data) {
        try {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Any other RawFieldData subtype is rejected with a descriptive ClassCastException
            // instead of failing at the cast below.
            if (!(data instanceof LinkMicFieldRawData)) {
                throw new ClassCastException(
                        "LinkMicTalsaVioDecoder: Parameter data should be a LinkMicFieldRawData!");
            }
            LinkMicFieldData fieldData;
            LinkMicFieldRawData rawData = (LinkMicFieldRawData) data;
            // For a non-LinkMicOn status the payload bytes are never read, so the payload is not
            // required to be present in that case.
            if (rawData.getField().status != TalsaVio.FieldStatus.LinkMicOn) {
                Long seqId = rawData.getField().seq_id;
                Intrinsics.checkExpressionValueIsNotNull(seqId, "data.field.seq_id");
                TalsaVio.FieldStatus status = rawData.getField().status;
                Intrinsics.checkExpressionValueIsNotNull(status, "data.field.status");
                fieldData = new LinkMicFieldData(seqId, rawData.getUpdateTimeMs(), null, status);
            } else {
                Long seqId = rawData.getField().seq_id;
                Intrinsics.checkExpressionValueIsNotNull(seqId, "data.field.seq_id");
                ByteString fieldBytes = rawData.getField().data;
                Intrinsics.checkExpressionValueIsNotNull(fieldBytes, "data.field.data");
                // Malformed bytes make the adapter throw IOException, which leaves through the
                // catch below.
                LinkMicData linkMicData = LinkMicData.ADAPTER.decode(fieldBytes);
                TalsaVio.FieldStatus status = rawData.getField().status;
                Intrinsics.checkExpressionValueIsNotNull(status, "data.field.status");
                fieldData = new LinkMicFieldData(seqId, rawData.getUpdateTimeMs(), linkMicData, status);
            }
            return fieldData;
        } catch (IOException e) {
            // decode declares IOException; rethrow it unchanged
            throw sneakyThrow(e);
        }
    }

    @NotNull
    @Override
    public LinkMicFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // The Fsm-wide update time is copied so that raw values from different snapshots differ
        // even when link_mic is unchanged.
        Long updateTimeMs = fsm.update_time_ms;
        Intrinsics.checkExpressionValueIsNotNull(updateTimeMs, "fsm.update_time_ms");
        TalsaVio linkMic = fsm.link_mic;
        Intrinsics.checkExpressionValueIsNotNull(linkMic, "fsm.link_mic");
        return new LinkMicFieldRawData(updateTimeMs, linkMic);
    }

    /**
     * Throws its argument as-is; the unchecked cast to T lets a checked IOException pass without a
     * throws clause, and the return type exists only so that callers can write throw, since the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
