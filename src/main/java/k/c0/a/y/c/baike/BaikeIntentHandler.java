/*
 * Routes the baike show-card speech intent to a half-screen card. getCommands advertises that one
 * intent, and handle opens BaikeFragment inside HalfScreenActivity over the current top activity,
 * passing the command along.
 */
package k.c0.a.y.c.baike;

import app.assistant.processor.AssistantProcessor;
import app.util.ActivityTracker;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;

import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.baike.BaikeFragment;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BaikeIntentHandler implements AssistantProcessor {
    @Override
    @NotNull
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(SpeechIntent.INTENT_BAIKE_SHOW_CARD);
    }

    @Override
    public boolean handle(@NotNull SpeechCommand speechCommand, @NotNull Map<String, String> map) {
        Intrinsics.checkNotNullParameter(speechCommand, "command");
        Intrinsics.checkNotNullParameter(map, "param");
        // The param map is only null-checked and never read. Returning true reports the command as
        // handled in every case.
        HalfScreenActivity.Companion.start(ActivityTracker.getTopActivity(), BaikeFragment.class, speechCommand);
        return true;
    }
}
