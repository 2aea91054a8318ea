/*
 * Callback that receives a SpeechMessage along with its integer event type.
 */
package sdk.speech.events;

import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageSubscriber {
    void onMessage(int type, @NotNull SpeechMessage message);
}
