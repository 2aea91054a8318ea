/*
 * Returns the media directly or COROUTINE_SUSPENDED, then delivers it later through the
 * continuation.
 */
package app.media;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Loads a single media entry.
 */
public interface MediaSource {
    @Nullable
    Object fetchMedia(@NotNull Continuation<? super ModelAiComm$Media> $completion);
}
