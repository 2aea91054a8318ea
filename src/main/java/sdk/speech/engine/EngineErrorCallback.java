/*
 * Result callback: failure carries an integer code and a message, success carries a string.
 */
package sdk.speech.engine;

import org.jetbrains.annotations.NotNull;

public interface EngineErrorCallback {
    void onFailure(int i, @NotNull String str);

    void onSuccess(@NotNull String str);
}
