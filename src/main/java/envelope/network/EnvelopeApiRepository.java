/*
 * Implements EnvelopeApi on top of the client obtained from IEnvelopeApi's companion. Each method
 * checks its ids for null, wraps them in a request object and issues the call. It then returns the
 * resulting Single after passing it through RxUtils.ioToMain.
 */
package envelope.network;

import com.edu.classroom.rx.RxUtils;
import com.edu.classroom.envelope.api.IEnvelopeApi;
import k.p.c.j0.envelope.EnvelopeApi;

import edu.drariza.envelope.EnvelopeGetConfigRequest;
import edu.drariza.envelope.EnvelopeGetConfigResponse;
import edu.drariza.envelope.EnvelopeUserRecordRequest;
import edu.drariza.envelope.EnvelopeUserRecordResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EnvelopeApiRepository implements EnvelopeApi {
    @Override
    @NotNull
    public Single<EnvelopeGetConfigResponse> getConfig(@NotNull String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // The room id is the request's only argument; an empty id is not rejected here, only null.
        return RxUtils.ioToMain(IEnvelopeApi.Companion.INSTANCE.getEnvelopeApi().getEnvelopeConfig(new EnvelopeGetConfigRequest(roomId)));
    }

    @Override
    @NotNull
    public Single<EnvelopeUserRecordResponse> getUserRecord(@NotNull String roomId, @NotNull String envelopeId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(envelopeId, "envelopeId");
        // Both ids are null-checked before the request is built; empty strings go through
        // unchanged, room id first, then envelope id.
        return RxUtils.ioToMain(IEnvelopeApi.Companion.INSTANCE.getEnvelopeApi().getEnvelopeUserRecord(new EnvelopeUserRecordRequest(roomId, envelopeId)));
    }

    @Inject
    public EnvelopeApiRepository() {
    }
}
