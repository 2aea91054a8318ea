/*
 * Converts the game field of an FSM between its raw and typed forms. decode accepts only
 * CommonFieldRawData: it parses the field's bytes with GameFsmData.ADAPTER and pairs the result
 * with the field's status. encode takes the game field out of an Fsm and wraps it as raw data. Any
 * throwable raised while decoding, checked or not, passes out unchanged through sneakyThrow.
 */
package game.decode;

import edu.drariza.classgame.GameFsmData;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GameFieldDecoder
        implements FieldDecoder<CommonFieldData<GameFsmData>, CommonFieldRawData> {
    @Inject
    public GameFieldDecoder() {}

    @NotNull
    @Override
    public CommonFieldData<GameFsmData> decode(@NotNull RawFieldData data) {
        try {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Any other RawFieldData subtype fails here with a ClassCastException, which the catch
            // rethrows unchanged.
            if (!(data instanceof CommonFieldRawData)) {
                throw new ClassCastException(
                        "GameTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
            }
            ByteString fieldData = ((CommonFieldRawData) data).getField().data;
            Intrinsics.checkNotNullExpressionValue(fieldData, "data.field.data");
            // If the bytes cannot be parsed, the adapter's exception leaves through the catch
            // block as is.
            GameFsmData fsmData = GameFsmData.ADAPTER.decode(fieldData);
            Intrinsics.checkNotNullExpressionValue(fsmData, "GameFsmData.ADAPTER.decode(data.field.data)");
            TalsaVio.FieldStatus status = ((CommonFieldRawData) data).getField().status;
            Intrinsics.checkNotNullExpressionValue(status, "data.field.status");
            return new CommonFieldData<>(fsmData, status);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        // Only the game field is read; every other field of the Fsm is ignored.
        TalsaVio gameField = fsm.game;
        Intrinsics.checkNotNullExpressionValue(gameField, "fsm.game");
        return new CommonFieldRawData(gameField);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown without
        // wrapping and callers need not declare it.
        throw (T) thrown;
    }
}
