/*
 * Bridges an RPC media lookup to a suspended coroutine: success resumes it with the first media in
 * the response, or null, and an error resumes it with that exception as a failure.
 */
package app.media;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MediaLookupResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;

public final class MediaLookupCallback implements RpcCallback<PB_QuerySdk$MediaLookupResp> {
    public final CancellableContinuation continuation;

    @Override
    public void onSuccess(@Nullable PB_QuerySdk$MediaLookupResp data) {
        List medias;
        ModelAiComm$Media mediaData;
        Continuation target = (Continuation) this.continuation;
        // A null response, a null list and an empty list all resume with null rather than a
        // failure.
        if (data != null && data.medias != null) {
            medias = data.medias;
            mediaData = (ModelAiComm$Media) CollectionsKt.firstOrNull(medias);
        } else {
            mediaData = null;
        }
        // A successful Kotlin Result is represented by the bare value, so passing the media
        // directly resumes normally.
        target.resumeWith(mediaData);
    }

    @Override
    public void onError(@NotNull ServiceException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Continuation target = (Continuation) this.continuation;
        Throwable throwable = error;
        // The suspended caller then throws the ServiceException.
        target.resumeWith(ResultKt.createFailure(throwable));
    }

    public MediaLookupCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
