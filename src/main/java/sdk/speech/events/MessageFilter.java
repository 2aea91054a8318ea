/*
 * Predicate that decides whether a SpeechMessage is accepted.
 */
package sdk.speech.events;

import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageFilter {
    boolean accept(@NotNull SpeechMessage message);
}
