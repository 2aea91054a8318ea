/*
 * Converts the stopwatch field of an FSM between its raw and typed forms. decode accepts only
 * CommonFieldRawData. When the field status is StopwatchOff it skips parsing and returns a null
 * payload with that status. Otherwise it parses the field's bytes with StopwatchFsmData.ADAPTER.
 * encode takes the stopwatch field out of an Fsm and wraps it. Any throwable is rethrown unchanged
 * through sneakyThrow.
 */
package stopwatch.fsm;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stopwatch.StopwatchFsmData;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StopwatchFieldDecoder
        implements FieldDecoder<CommonFieldData<StopwatchFsmData>, CommonFieldRawData> {

    @Inject
    public StopwatchFieldDecoder() {}

    @NotNull
    @Override
    public CommonFieldData<StopwatchFsmData> decode(@NotNull RawFieldData data) {
        try {
            CommonFieldData<StopwatchFsmData> ret;
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Any other RawFieldData subtype fails here with a ClassCastException, which the catch
            // rethrows unchanged.
            if (!(data instanceof CommonFieldRawData)) {
                throw new ClassCastException(
                        "StopWatchTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
            }
            // Only the StopwatchOff status skips parsing; every other status, including unknown
            // ones, leads to a decode of the bytes.
            if (((CommonFieldRawData) data).getField().status != TalsaVio.FieldStatus.StopwatchOff) {
                ByteString fieldData = ((CommonFieldRawData) data).getField().data;
                Intrinsics.checkNotNullExpressionValue(fieldData, "data.field.data");
                // A parse failure propagates through the catch below without wrapping.
                StopwatchFsmData fsmData = StopwatchFsmData.ADAPTER.decode(fieldData);
                TalsaVio.FieldStatus status = ((CommonFieldRawData) data).getField().status;
                Intrinsics.checkNotNullExpressionValue(status, "data.field.status");
                ret = new CommonFieldData<>(fsmData, status);
            } else {
                TalsaVio.FieldStatus fieldOff = ((CommonFieldRawData) data).getField().status;
                Intrinsics.checkNotNullExpressionValue(fieldOff, "data.field.status");
                // The returned wrapper is non-null but its payload is null in this branch, so
                // callers must check the data before use.
                ret = new CommonFieldData<>(null, fieldOff);
            }
            return ret;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // Only the stopwatch field is read; every other field of the Fsm is ignored.
        TalsaVio stopwatchField = fsm.stopwatch;
        Intrinsics.checkNotNullExpressionValue(stopwatchField, "fsm.stopwatch");
        return new CommonFieldRawData(stopwatchField);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and
        // callers need not declare it.
        throw (T) thrown;
    }
}
