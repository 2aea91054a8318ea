/*
 * Converts the envelope field of the classroom state machine in both directions. decode reads the
 * field's bytes through EnvelopeFsmData.ADAPTER and pairs the result with the field's status in a
 * CommonFieldData. encode does no serialization: it takes the envelope member out of an Fsm and
 * wraps it as CommonFieldRawData. Every failure in decode is rethrown unchanged through the
 * generic rethrow helper.
 */
package envelope.fsm.decode;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.envelope.EnvelopeFsmData;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class EnvelopeFsmDecoder implements FieldDecoder<CommonFieldData<EnvelopeFsmData>, CommonFieldRawData> {
    @Override
    @NotNull
    public CommonFieldData<EnvelopeFsmData> decode(@NotNull RawFieldData rawFieldData) {
        try {
            Intrinsics.checkParameterIsNotNull(rawFieldData, "data");
            // Only CommonFieldRawData carries the field bytes and status; any other RawFieldData
            // ends in a ClassCastException with a fixed message.
            if (rawFieldData instanceof CommonFieldRawData) {
                ByteString fieldData = ((CommonFieldRawData) rawFieldData).getField().data;
                Intrinsics.checkExpressionValueIsNotNull(fieldData, "data.field.data");
                // ADAPTER.decode can throw a checked exception on malformed bytes; the catch below
                // passes it on unchanged without declaring it.
                EnvelopeFsmData decode = EnvelopeFsmData.ADAPTER.decode(fieldData);
                Intrinsics.checkExpressionValueIsNotNull(decode, "EnvelopeFsmData.ADAPTER.decode(data.field.data)");
                // The status travels with the decoded data, so callers can tell, for example,
                // EnvelopeOn from EnvelopeOff for the same payload.
                TalsaVio.FieldStatus fieldStatus = ((CommonFieldRawData) rawFieldData).getField().status;
                Intrinsics.checkExpressionValueIsNotNull(fieldStatus, "data.field.status");
                return new CommonFieldData<>(decode, fieldStatus);
            }
            throw new ClassCastException("EnvelopeTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        } catch (Throwable throwable) {
            // Every throwable passes through rethrow, including the ClassCastException above and
            // failed null checks, so callers see the original exception type rather than a
            // wrapper.
            throw rethrow(throwable);
        }
    }

    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // A null envelope fails the check below with an exception naming fsm.envelope; otherwise
        // the TalsaVio is wrapped as it is.
        TalsaVio talsaVio = fsm.envelope;
        Intrinsics.checkExpressionValueIsNotNull(talsaVio, "fsm.envelope");
        return new CommonFieldRawData(talsaVio);
    }

    @Inject
    public EnvelopeFsmDecoder() {
    }

    // Rethrows checked exceptions from decoding without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...), which makes the
        // calling branch end.
        throw (T) thrown;
    }
}
