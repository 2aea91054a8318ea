/*
 * Callback contract for wake-up and voice-activity notices; AssistantManager passes its registered
 * set of these to the assistant view it creates.
 */
package app.assistant;

import app.speech.WakeUpState;

import org.jetbrains.annotations.NotNull;

public interface AssistantListener {

    void onWakeUp(@NotNull WakeUpState weakUp);

    void onWakeUpDetailed(@NotNull WakeUpState weakUp, boolean varyFromLast);

    void onVadTimeout();

    void onVadStart();
}
