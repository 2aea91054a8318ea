/*
 * Converts an Fsm's audit field to and from the common raw-field wrapper: encode lifts fsm.audit
 * out as a CommonFieldRawData, and decode parses that wrapper's field bytes with
 * FsmAuditInfoData.ADAPTER and pairs the result with the field's status. Any failure in decode
 * reaches the caller as the same throwable it was raised as.
 */
package room.fsm.field.decoder;

import edu.drariza.common.Fsm;
import edu.drariza.common.FsmAuditInfoData;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AuditInfoFieldDecoder implements FieldDecoder<CommonFieldData<FsmAuditInfoData>, CommonFieldRawData> {
    @Inject
    public AuditInfoFieldDecoder() {
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public CommonFieldData<FsmAuditInfoData> decode(@NotNull RawFieldData rawFieldData) {
        try {
            Intrinsics.checkNotNullParameter(rawFieldData, "data");
            // Only CommonFieldRawData carries the data and status read here; any other
            // RawFieldData subtype falls through to the ClassCastException below.
            if (rawFieldData instanceof CommonFieldRawData) {
                return new CommonFieldData<>(FsmAuditInfoData.ADAPTER.decode(((CommonFieldRawData) rawFieldData).getField().data), ((CommonFieldRawData) rawFieldData).getField().status);
            }
            throw new ClassCastException("CloseInfoTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        } catch (Throwable thrown) {
            // Also catches that ClassCastException, so callers see it, or a parse failure from the
            // adapter, exactly as thrown rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkNotNullParameter(fsm, "fsm");
        TalsaVio talsaVio = fsm.audit;
        // Throws if the audit field is null, so the returned wrapper never holds a null value.
        Intrinsics.checkNotNullExpressionValue(talsaVio, "fsm.audit");
        return new CommonFieldRawData(talsaVio);
    }

    // Rethrows any throwable (including the decoder's checked IOException) unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
