/*
 * Converts the stage part of an Fsm. encode wraps fsm.stage in a StageFieldRawData, and decode
 * parses that entry's payload with Stage.ADAPTER into a StageFieldData along with its seq_id.
 * Unlike the link-mic decoder, there is no status check, so the payload is parsed on every decode
 * and no update time is carried.
 */
package app.talsavio;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stage.Stage;

import java.io.IOException;

import javax.inject.Inject;

import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;
import app.fielddata.StageFieldData;
import app.fielddata.StageFieldRawData;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Stage相关FSM字段解码器
 *
 */
public final class StageTalsaVioDecoder implements FieldDecoder<StageFieldData, StageFieldRawData> {

    @Inject
    public StageTalsaVioDecoder() {

    }

    @NotNull
    @Override
    public StageFieldData decode(@NotNull RawFieldData data) {
        try {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // A wrong RawFieldData subtype fails fast with a ClassCastException that names the
            // expected type.
            if (!(data instanceof StageFieldRawData)) {
                throw new ClassCastException(
                        "StageTalsaVioDecoder: Parameter data should be a StageFieldRawData!");
            }
            StageFieldRawData rawData = (StageFieldRawData) data;
            Long seqId = rawData.getField().seq_id;
            Intrinsics.checkExpressionValueIsNotNull(seqId, "data.field.seq_id");
            ByteString fieldBytes = rawData.getField().data;
            Intrinsics.checkExpressionValueIsNotNull(fieldBytes, "data.field.data");
            // Malformed payload bytes make ADAPTER.decode throw IOException.
            return new StageFieldData(seqId, Stage
                    .ADAPTER
                    .decode(fieldBytes));
        } catch (IOException e) {
            // decode declares IOException; rethrow it unchanged
            throw sneakyThrow(e);
        }
    }

    @NotNull
    @Override
    public StageFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // Only the stage entry is kept, and no timestamp is read from the Fsm.
        TalsaVio stage = fsm.stage;
        Intrinsics.checkExpressionValueIsNotNull(stage, "fsm.stage");
        return new StageFieldRawData(stage);
    }

    /**
     * Rethrows its argument unchanged; the generic cast sidesteps checked-exception rules, and the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
