/*
 * Looks up one media record for a fixed key through a suspend call: fetchMedia sends a lookup
 * request holding only that key and suspends until MediaLookupCallback resumes the continuation
 * with the result or the error. Repositories are equal when their keys' vid, gid and gidPlatform
 * match, whatever the key objects.
 */
package app.media;

import service.query.ApiClient;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MediaLookupReq;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class MediaRepository implements MediaSource {
    @NotNull
    public final ModelAiComm$MediaKey mediaKey;

    @NotNull
    public final ModelAiComm$MediaKey getMediaKey() {
        return this.mediaKey;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof MediaRepository)) {
            return false;
        } else {
            MediaRepository otherRepository = (MediaRepository) other;
            return Intrinsics.areEqual(this.mediaKey.vid, otherRepository.mediaKey.vid)
                    && Intrinsics.areEqual(this.mediaKey.gid, otherRepository.mediaKey.gid)
                    && Intrinsics.areEqual(this.mediaKey.gidPlatform, otherRepository.mediaKey.gidPlatform);
        }
    }

    @Override
    public int hashCode() {
        ModelAiComm$MediaKey key = this.mediaKey;
        // Combines the same three fields that equals compares, so equal repositories hash alike.
        return (key.vid + key.gid + key.gidPlatform).hashCode();
    }

    @Override
    @Nullable
    public Object fetchMedia(@NotNull Continuation<? super ModelAiComm$Media> $completion) {
        // Suspends until the lookup callback resumes the continuation.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        // Runs before the continuation is handed to the callback, so that cancelling the caller is
        // tracked.
        cancellableContinuation.initCancellability();
        PB_QuerySdk$MediaLookupReq req = new PB_QuerySdk$MediaLookupReq();
        req.mediaKeys = CollectionsKt.listOf(getMediaKey());
        ApiClient.sendRequest(req, new MediaLookupCallback(cancellableContinuation));
        // Returns the value if the callback has already resumed, otherwise the COROUTINE_SUSPENDED
        // marker, which tells the caller the result will arrive through $completion.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Only a real suspension is reported to the debug probes.
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    public MediaRepository(@NotNull ModelAiComm$MediaKey media) {
        super();
        Intrinsics.checkNotNullParameter(media, "media");
        this.mediaKey = media;
    }
}
