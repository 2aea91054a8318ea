/*
 * Fills a SpeechMessage with a captured TTS event and its raw data. TtsEventTracker posts it as
 * message 22 when a dialog ends normally or is interrupted.
 */
package k.i0.d.e.a.ailabtts;

import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechTtsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SetEventAndRawAction extends Lambda<Unit> implements Function1<SpeechMessage, Unit> {
    public final SpeechTtsEvent $event;
    public final String $rawData;

    /**
     * reason is dropped; only the event and the raw data reach the message.
     */
    public SetEventAndRawAction(SpeechTtsEvent speechTtsEvent, String reason, String rawData) {
        super(1);
        this.$event = speechTtsEvent;
        this.$rawData = rawData;
    }

    @Override
    public Unit invoke(SpeechMessage speechMessage) {
        fillMessage(speechMessage);
        return Unit.INSTANCE;
    }

    public final void fillMessage(@NotNull SpeechMessage speechMessage) {
        Intrinsics.checkNotNullParameter(speechMessage, "it");
        speechMessage.setData(this.$event);
        speechMessage.setRawData(this.$rawData);
    }
}
