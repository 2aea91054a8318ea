/*
 * Declares the single contract for anything that reports engine details as a map from string keys
 * to JSON elements.
 */
package app.executor.factory;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.json.JsonElement;

public interface EngineInfoProvider {

    CompanionObject Companion = CompanionObject.INSTANCE;

    @NotNull
    Map<String, JsonElement> getEngineInfo();

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
