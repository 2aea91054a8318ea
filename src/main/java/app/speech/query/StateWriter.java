/*
 * Fills a SpeechMessage with the engine state for the event 2 that updateEngineState posts. Its
 * data is the shared engineState object itself, so later changes show through it. rawData is a
 * text snapshot taken when the writer runs, such as "{isEngineRunning = true, isWakeUpEnable =
 * false}".
 */
package app.speech.query;

import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateWriter extends Lambda implements Function1 {
    public static final StateWriter INSTANCE = new StateWriter();

    public final void writeState(@NotNull SpeechMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        message.setData(SpeechMessageCenter.getEngineState(SpeechMessageCenter.instance));
        message.setRawData(
                "{isEngineRunning = " + SpeechMessageCenter.getEngineState(SpeechMessageCenter.instance).isEngineRunning()
                        + ", isWakeUpEnable = " + SpeechMessageCenter.getEngineState(SpeechMessageCenter.instance).isWakeUpEnable()
                        + "}"
        );
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is cast without a check; the single INSTANCE is reused for every post.
        this.writeState((SpeechMessage) arg);
        return Unit.INSTANCE;
    }

    public StateWriter() {
        super(1);
    }
}
