package app.voiceassist.processor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.assistant.processor.AssistantProcessor;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import app.window.AssistantLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the commands that no registered processor claims (CommandRouter hands them here): it
 * declares no intent of its own, logs the command and counts it as handled.
 */
public class FallbackProcessor implements AssistantProcessor {

    @NotNull
    @Override
    public List<SpeechIntent> getCommands() {
        return Collections.emptyList();
    }

    @Override
    public boolean handle(@NotNull SpeechCommand command, @NotNull Map<String, String> param) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(param, "param");
        AssistantLog.logger.info("FallbackProcessor handle intention: " + command.getIntention() + ", domain: " + command.getDomain());
        return true;
    }
}
