/*
 * Copies an options map onto a native engine and runs its init, returning the engine's init code;
 * BaseLabEngine.initInner treats only 0 as success.
 */
package app.speech.engine.base;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.copy.SpeechFeature;

public final class EngineInitKt {
    /**
     * A null value is sent as an empty string, so the engine always receives a non-null string.
     */
    public static final void setOptionNonNullString(@NotNull SpeechEngine $this$setOptionNonNullString, long engineId, @NotNull String key, @Nullable String value) {
        $this$setOptionNonNullString.setOptionString(engineId, key, value != null ? value : "");
    }

    public static final int initEngine(@NotNull SpeechEngine $this$initEngine, @NotNull String type, long engineId, @Nullable Map<String, ?> options) {
        if (options != null) {
            // Only String, Boolean and Integer values are passed to the engine
            for (Map.Entry<String, ?> entry : options.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    setOptionNonNullString($this$initEngine, engineId, key, (String)value);
                } else if (value instanceof Boolean) {
                    $this$initEngine.setOptionBoolean(engineId, key, ((Boolean)value).booleanValue());
                } else if (value instanceof Integer) {
                    $this$initEngine.setOptionInt(engineId, key, ((Number)value).intValue());
                }
            }
        }

        SpeechFeature.instance.warn("BaseLabEngine", "starting init " + type + "Engine");
        return $this$initEngine.initEngine(engineId);
    }
}
