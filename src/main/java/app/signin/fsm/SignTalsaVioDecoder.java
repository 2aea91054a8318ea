/*
 * Converts between FSM data and SignFieldData. decode reads the status from a CommonFieldRawData's
 * field, and encode wraps the FSM's sign field in a new CommonFieldRawData.
 */
package app.signin.fsm;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;

import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;
import app.signin.fielddata.SignFieldData;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class SignTalsaVioDecoder implements FieldDecoder<SignFieldData, CommonFieldRawData> {
    @Inject
    public SignTalsaVioDecoder() {
    }

    @Override
    public SignFieldData decode(@NotNull RawFieldData data) {
        if (data instanceof CommonFieldRawData) {
            TalsaVio.FieldStatus status = ((CommonFieldRawData) data).getField().status;
            return new SignFieldData(status);
        }

        // Any other RawFieldData subtype is rejected with a ClassCastException instead of
        // producing null or an empty result.
        throw new ClassCastException("SignTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
    }

    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        return new CommonFieldRawData(fsm.sign);
    }
}
