/*
 * Converts an Fsm's close_info field to and from the common raw-field wrapper: encode wraps
 * fsm.close_info in a CommonFieldRawData, and decode parses that wrapper's field bytes with
 * FsmCloseInfoData.ADAPTER and keeps the field's status alongside. Failures in decode reach the
 * caller as the original throwable.
 */
package room.fsm.field.decoder;

import edu.drariza.common.Fsm;
import edu.drariza.common.FsmCloseInfoData;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CloseInfoFieldDecoder implements FieldDecoder<CommonFieldData<FsmCloseInfoData>, CommonFieldRawData> {
    @Inject
    public CloseInfoFieldDecoder() {
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public CommonFieldData<FsmCloseInfoData> decode(@NotNull RawFieldData rawFieldData) {
        try {
            Intrinsics.checkNotNullParameter(rawFieldData, "data");
            // Any RawFieldData other than CommonFieldRawData has no field bytes to parse and falls
            // through to the ClassCastException below.
            if (rawFieldData instanceof CommonFieldRawData) {
                return new CommonFieldData<>(FsmCloseInfoData.ADAPTER.decode(((CommonFieldRawData) rawFieldData).getField().data), ((CommonFieldRawData) rawFieldData).getField().status);
            }
            throw new ClassCastException("CloseInfoTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        } catch (Throwable thrown) {
            // Rethrows both the ClassCastException and any adapter parse failure unchanged, so
            // callers can catch the original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkNotNullParameter(fsm, "fsm");
        TalsaVio talsaVio = fsm.close_info;
        // Throws if close_info is null, so the returned wrapper never holds a null value.
        Intrinsics.checkNotNullExpressionValue(talsaVio, "fsm.close_info");
        return new CommonFieldRawData(talsaVio);
    }

    // Rethrows any throwable (including the decoder's checked IOException) unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
