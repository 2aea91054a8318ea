/*
 * Turns a raw ballot field into typed ballot data plus its status, and goes the other way by
 * lifting the Fsm's ballot field unchanged.
 */
package ballot.decoder;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.ballot.BallotFsmData;
import edu.drariza.common.Fsm;

import javax.inject.Inject;

import lombok.SneakyThrows;

import org.jetbrains.annotations.NotNull;

/**
 * Decodes BallotFsmData from CommonFieldRawData and wraps the ballot field of an Fsm as CommonFieldRawData.
 */
public final class BallotFsmDecoder implements FieldDecoder<CommonFieldData<BallotFsmData>, CommonFieldRawData> {
    @Inject
    public BallotFsmDecoder() {
        super();
    }

    @NotNull
    @Override
    @SneakyThrows
    public CommonFieldData<BallotFsmData> decode(@NotNull RawFieldData data) {
        // Any other RawFieldData subtype is rejected before the cast, so callers must pass the
        // CommonFieldRawData form, such as the one encode returns.
        if (!(data instanceof CommonFieldRawData)) {
            throw new ClassCastException("BallotTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        }
        // The field's bytes go straight to the adapter; a checked exception it throws escapes
        // undeclared because of @SneakyThrows.
        BallotFsmData ballotFsmData = BallotFsmData.ADAPTER.decode(((CommonFieldRawData) data).getField().data);
        return new CommonFieldData<BallotFsmData>(ballotFsmData,
                ((CommonFieldRawData)data).getField().status);
    }

    @NotNull
    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        return new CommonFieldRawData(fsm.ballot);
    }
}
