/*
 * Handles errors from the wake-word service query after its retries: it logs the failure and
 * reports code 0 with the throwable's message to the callback.
 */
package com.q.speech_sdk.impl.ailab.speech;

import io.reactivex.functions.Consumer;

import sdk.speech.engine.EngineErrorCallback;
import app.model.copy.SpeechFeature;

public final class WakeUpWordErrorConsumer<T> implements Consumer<Throwable> {
    public final EngineErrorCallback callback;

    @Override
    public final void accept(Throwable t) {
        SpeechFeature.instance.warn(AILabWakeUpManager.TAG, "getCurrentWakeUpWordFromService", "failure", t.getMessage());
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        callback.onFailure(0, String.valueOf(t.getMessage()));
    }

    public WakeUpWordErrorConsumer(EngineErrorCallback callback) {
        this.callback = callback;
    }
}
