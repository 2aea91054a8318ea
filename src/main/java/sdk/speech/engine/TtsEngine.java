/*
 * Text-to-speech engine joining speak and stop requests with the Engine lifecycle; its helper
 * returns the type "tts".
 */
package sdk.speech.engine;

import org.jetbrains.annotations.NotNull;

public interface TtsEngine extends TtsRequestSink, Engine {

    public static final class TtsDefaults {
        @NotNull
        public static String getType(@NotNull TtsEngine engine) {
            return "tts";
        }
    }
}
