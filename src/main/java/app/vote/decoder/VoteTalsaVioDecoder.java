/*
 * Converts between the raw vote field carried in an Fsm and a typed CommonFieldData<VoteData>.
 * decode parses the field's bytes into VoteData and pairs the result with the field's status.
 * encode only wraps fsm.vote as it stands in a CommonFieldRawData, so no bytes are written here.
 */
package app.vote.decoder;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.vote.VoteData;

import java.io.IOException;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VoteTalsaVioDecoder implements FieldDecoder<CommonFieldData<VoteData>, CommonFieldRawData> {
    @Inject
    public VoteTalsaVioDecoder() {
    }

    @Override
    @NotNull
    public CommonFieldData<VoteData> decode(@NotNull RawFieldData rawFieldData) {
        Intrinsics.checkParameterIsNotNull(rawFieldData, "data");
        // Only CommonFieldRawData carries a TalsaVio field; any other RawFieldData subtype falls
        // through to the ClassCastException below.
        if (rawFieldData instanceof CommonFieldRawData) {
            CommonFieldRawData commonFieldRawData = (CommonFieldRawData) rawFieldData;
            TalsaVio talsaVio = commonFieldRawData.getField();
            VoteData decode;
            try {
                decode = VoteData.ADAPTER.decode(talsaVio.data);
            } catch (IOException e) {
                // sneakyThrow never returns. The throw keyword only tells the compiler that this
                // path ends, so the IOException propagates unchanged without a throws clause on
                // decode.
                throw sneakyThrow(e);
            }
            Intrinsics.checkExpressionValueIsNotNull(decode, "VoteData.ADAPTER.decode(data.field.data)");
            TalsaVio.FieldStatus fieldStatus = commonFieldRawData.getField().status;
            Intrinsics.checkExpressionValueIsNotNull(fieldStatus, "data.field.status");
            return new CommonFieldData<>(decode, fieldStatus);
        }
        throw new ClassCastException("VoteTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
    }

    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // A null vote field fails the check below with an IllegalStateException instead of being
        // wrapped.
        TalsaVio talsaVio = fsm.vote;
        Intrinsics.checkExpressionValueIsNotNull(talsaVio, "fsm.vote");
        return new CommonFieldRawData(talsaVio);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
