/*
 * Requests that fetch a config by id and a user's record by id and user id. Each returns an RxJava
 * Single that emits one response or an error.
 */
package k.p.c.j0.envelope;

import edu.drariza.envelope.EnvelopeGetConfigResponse;
import edu.drariza.envelope.EnvelopeUserRecordResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface EnvelopeApi {
    @NotNull
    Single<EnvelopeGetConfigResponse> getConfig(@NotNull String id);

    @NotNull
    Single<EnvelopeUserRecordResponse> getUserRecord(@NotNull String id, @NotNull String userId);
}
