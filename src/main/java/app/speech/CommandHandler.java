/*
 * A callback that receives a SpeechCommand and returns a boolean result.
 */
package app.speech;

import org.jetbrains.annotations.NotNull;

public interface CommandHandler {
    boolean handle(@NotNull SpeechCommand intention);
}
