/*
 * Handles the chat speech intent by opening ChatFragment in a half-screen activity on top of
 * whichever activity ActivityTracker reports as top. The command object is handed to that screen.
 */
package app.classmate.command;

import com.fenrozo.business.chat.ChatFragment;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;

import java.util.List;
import java.util.Map;

import app.assistant.processor.AssistantProcessor;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import app.util.ActivityTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HalfScreenCommandHandler implements AssistantProcessor {

    @NotNull
    @Override
    public List<SpeechIntent> getCommands() {
        // Declares INTENT_CHAT as the only intent this processor answers.
        return CollectionsKt.listOf(SpeechIntent.INTENT_CHAT);
    }

    @Override
    public boolean handle(@NotNull SpeechCommand command, @NotNull Map<String, String> param) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(param, "param");
        // Starts the half-screen chat with the command and returns true on every call, whatever
        // the command holds.
        HalfScreenActivity.Companion.start(ActivityTracker.getTopActivity(), ChatFragment.class, command);
        return true;
    }
}
