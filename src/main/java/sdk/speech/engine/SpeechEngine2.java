/*
 * Engine type joining wake-up control, text sending and the Engine lifecycle;
 * SpeechSdk.getSpeechEngine casts to it.
 */
package sdk.speech.engine;

import org.jetbrains.annotations.NotNull;

public interface SpeechEngine2 extends WakeUpController, TextSender, Engine {
    @Override
    @NotNull
    String getEngineName();
}
