/*
 * Acts as the update for SpeechMessageCenter.updateEngineState and clears the wake-up flag on the
 * SpeechEngineState it receives. invoke casts its argument, so any other type throws
 * ClassCastException, and then it returns Unit.
 */
package com.q.speech_sdk.impl.ailab.speech;

import com.q.speech.api.model.SpeechEngineState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DisableWakeUpAction extends Lambda implements Function1 {
    public static final DisableWakeUpAction INSTANCE = new DisableWakeUpAction();

    public final void update(@NotNull SpeechEngineState state) {
        state.setWakeUpEnable(false);
    }

    @Override
    public Object invoke(Object o) {
        update((SpeechEngineState) o);
        return Unit.INSTANCE;
    }

    public DisableWakeUpAction() {
        super(1);
    }
}
