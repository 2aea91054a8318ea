/*
 * Routes a recognised speech command to the first registered processor whose intents match it. It
 * falls back to FallbackProcessor when no processor matches, when the chosen one throws, or when
 * it reports the command unhandled. Processors and fallback types sit in static copy-on-write
 * sets, so every instance, INSTANCE included, shares one registry, and dispatch iterates a
 * snapshot that concurrent registration does not disturb.
 */
package app.voiceassist.command;

import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import app.assistant.processor.AssistantProcessor;
import app.voiceassist.processor.FallbackProcessor;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CommandRouter implements CommandHandler {

    @NotNull
    public static final CommandRouter INSTANCE = new CommandRouter();

    /**
     * Iterates in insertion order; adding a processor equal to one already present has no effect.
     */
    public static final CopyOnWriteArraySet<AssistantProcessor> processors = new CopyOnWriteArraySet<>();
    /**
     * Classes whose instances count as fallbacks in dispatch's result; subclasses match too, via
     * isAssignableFrom.
     */
    public static final CopyOnWriteArraySet<Class<? extends AssistantProcessor>> fallbackTypes = new CopyOnWriteArraySet<>();

    static {
        fallbackTypes.add(FallbackProcessor.class);
    }

    public void register(@NotNull AssistantProcessor processor) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        processors.add(processor);
    }

    public void registerAll(@NotNull Collection<? extends AssistantProcessor> processors) {
        Intrinsics.checkNotNullParameter(processors, "processors");
        CommandRouter.processors.addAll(processors);
    }

    // Returns true when the command was finally handled by a fallback processor.
    public final boolean dispatch(@NotNull SpeechCommand speechCommand) {
        Object obj;
        Object match;
        Intrinsics.checkNotNullParameter(speechCommand, "command");

        // Scans processors in order and stops at the first one owning an intent whose value equals
        // the command's intention. For example, with A handling "open" and B handling "open" and
        // "close", the intention "close" selects B.
        Iterator<AssistantProcessor> it = processors.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            AssistantProcessor processor = (AssistantProcessor) obj;
            Iterator<SpeechIntent> it2 = processor.getCommands().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                match = it2.next();
                if (Intrinsics.areEqual(((SpeechIntent) match).getValue(), speechCommand.getIntention())) {
                    break;
                }
            }
            if (match != null) {
                break;
            }
        }

        AssistantProcessor handlerProcessor = (AssistantProcessor) obj;
        if (handlerProcessor == null) {
            handlerProcessor = new FallbackProcessor();
        }

        boolean handled;
        try {
            handled = handlerProcessor.handle(speechCommand, speechCommand.getParam());
        } catch (Exception e) {
            // A second exception, thrown by the fallback itself, is not caught and reaches the
            // caller.
            handlerProcessor = new FallbackProcessor();
            handled = handlerProcessor.handle(speechCommand, speechCommand.getParam());
        }

        if (!handled) {
            handlerProcessor = new FallbackProcessor();
            // A fresh FallbackProcessor gets a modified copy of the command, and its return value
            // is ignored.
            SpeechCommand fallbackCommand = SpeechCommand.copy$default(speechCommand, null, null, "", null, null, null, null, 123, null);
            handlerProcessor.handle(fallbackCommand, fallbackCommand.getParam());
        }

        // Each fallback path above installs a FallbackProcessor, so while that class stays in
        // fallbackTypes those paths return true. A matched processor returns true only if its
        // class is, or extends, a registered fallback type.
        Iterator<Class<? extends AssistantProcessor>> iterator = fallbackTypes.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((Class) next).isAssignableFrom(handlerProcessor.getClass())) {
                    match = next;
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        return match != null;
    }
}
