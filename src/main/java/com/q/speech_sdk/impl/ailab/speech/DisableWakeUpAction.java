package com.q.speech_sdk.impl.ailab.speech;

import com.q.speech.api.model.SpeechEngineState;

import org.jetbrains.annotations.NotNull;

import p.h0.c.l_2;
import p.h0.d.s_2;
import p.w_2;

/**
 * Shared state update for updateEngineState that clears wakeUpEnable. invoke casts its argument to
 * SpeechEngineState.
 */
public final class DisableWakeUpAction extends s_2 implements l_2 {
    public static final DisableWakeUpAction INSTANCE = new DisableWakeUpAction();

    public final void update(@NotNull SpeechEngineState state) {
        state.setWakeUpEnable(false);
    }

    @Override
    public Object invoke(Object o) {
        update((SpeechEngineState) o);
        return w_2.a;
    }

    public DisableWakeUpAction() {
        super(1);
    }
}
