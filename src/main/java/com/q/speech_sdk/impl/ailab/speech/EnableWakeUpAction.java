package com.q.speech_sdk.impl.ailab.speech;

import com.q.speech.api.model.SpeechEngineState;

import org.jetbrains.annotations.NotNull;

import p.h0.c.l_2;
import p.h0.d.s_2;
import p.w_2;

/**
 * Shared state update for updateEngineState that sets wakeUpEnable. invoke casts its argument to
 * SpeechEngineState.
 */
public final class EnableWakeUpAction extends s_2 implements l_2 {
    public static final EnableWakeUpAction INSTANCE = new EnableWakeUpAction();

    public final void update(@NotNull SpeechEngineState state) {
        state.setWakeUpEnable(true);
    }

    @Override
    public Object invoke(Object o) {
        update((SpeechEngineState) o);
        return w_2.a;
    }

    public EnableWakeUpAction() {
        super(1);
    }
}
