/*
 * Contract for sending text or a user parameter string to an engine, plus stop and release. A
 * static helper fills in sendText's optional map and callback.
 */
package sdk.speech.engine;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextSender {
    void playText(@NotNull String str);

    void release();

    void sendText(@NotNull String str, @Nullable Map<String, String> map, @Nullable Function0<Unit> function0);

    void stop();

    public static final class TextSenderDefaults {
        // Applies the default arguments of sendText.
        public static void sendText(TextSender sender, String text, Map map, Function0 callback, int mask, Object marker) {
            // A non-null marker means a super call, which is refused.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendText");
            } else {
                // Bit 1 drops the map and bit 2 drops the callback. For example, mask 6 calls
                // sendText(text, null, null), and mask 2 keeps the callback.
                if ((mask & 2) != 0) {
                    map = null;
                }

                if ((mask & 4) != 0) {
                    callback = null;
                }

                sender.sendText(text, map, callback);
            }
        }
    }
}
