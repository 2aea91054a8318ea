/*
 * Converts the classroom FSM's follow field between its raw TalsaVio form and decoded FollowData.
 * encode wraps fsm.follow in a CommonFieldRawData; decode reads that wrapper back, parses the
 * payload only for FollowOn, and keeps the status either way.
 */
package k.p.c.follow.fsm;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.common.TalsaVio.FieldStatus;
import edu.drariza.follow.FollowData;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decodes the follow field of the classroom FSM.
 */
public final class FollowTalsaVioDecoder implements FieldDecoder<CommonFieldData<FollowData>, CommonFieldRawData> {

    @Inject
    public FollowTalsaVioDecoder() {
    }

    @Override
    @NotNull
    public CommonFieldData<FollowData> decode(@NotNull RawFieldData data) {
        // Any other RawFieldData subtype falls through to the ClassCastException below.
        if (data instanceof CommonFieldRawData) {
            FollowData followData;
            // Only FollowOn parses the payload; every other status returns null data together with
            // that status.
            if (((CommonFieldRawData) data).getField().status == FieldStatus.FollowOn) {
                try {
                    followData = FollowData.ADAPTER.decode(((CommonFieldRawData) data).getField().data);
                } catch (IOException e) {
                    // rethrow lets the original IOException escape unwrapped; the throw keyword
                    // marks this branch as ending, so followData counts as assigned afterwards.
                    throw rethrow(e);
                }
                FieldStatus fieldStatus = ((CommonFieldRawData) data).getField().status;
                // A null status is rejected here instead of being stored in the result.
                Intrinsics.checkNotNullExpressionValue(fieldStatus, "data.field.status");
                return new CommonFieldData<>(followData, fieldStatus);
            } else {
                followData = null;
                FieldStatus fieldStatus = ((CommonFieldRawData) data).getField().status;
                Intrinsics.checkNotNullExpressionValue(fieldStatus, "data.field.status");
                return new CommonFieldData<>(followData, fieldStatus);
            }
        }
        throw new ClassCastException("FollowTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
    }

    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        // A null fsm or a null follow field is rejected before wrapping.
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        TalsaVio talsaVio = fsm.follow;
        Intrinsics.checkNotNullExpressionValue(talsaVio, "fsm.follow");
        return new CommonFieldRawData(talsaVio);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as-is whatever its type;
        // callers see only the declared RuntimeException return.
        throw (T) thrown;
    }
}
