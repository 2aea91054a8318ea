/*
 * Fills a SpeechMessage with a captured TTS event and nothing else; TtsEventTracker posts it as
 * message 19 at every dialog end.
 */
package k.i0.d.e.a.ailabtts;

import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechTtsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SetEventAction extends Lambda<Unit> implements Function1<SpeechMessage, Unit> {
    public final SpeechTtsEvent $event;

    /**
     * reason and rawData are accepted but not kept, so the filled message carries no raw data.
     */
    public SetEventAction(SpeechTtsEvent speechTtsEvent, String reason, String rawData) {
        super(1);
        this.$event = speechTtsEvent;
    }

    @Override
    public Unit invoke(SpeechMessage speechMessage) {
        fillMessage(speechMessage);
        return Unit.INSTANCE;
    }

    public final void fillMessage(@NotNull SpeechMessage speechMessage) {
        Intrinsics.checkNotNullParameter(speechMessage, "it");
        speechMessage.setData(this.$event);
    }
}
