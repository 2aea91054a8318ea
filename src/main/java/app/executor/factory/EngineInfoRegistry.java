/*
 * Gathers engine details from every available executor into one shared map, and exposes that map
 * through the same provider contract the executors implement.
 */
package app.executor.factory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.datapackage.ScriptType;
import kotlinx.serialization.json.JsonElement;

public final class EngineInfoRegistry implements EngineInfoProvider {
    public static final EngineInfoRegistry INSTANCE = new EngineInfoRegistry();
    public static Map<String, JsonElement> engineInfoMap = new LinkedHashMap<>();

    /**
     * Walks script types in declaration order. A later executor's key overwrites an earlier one's,
     * and the map is never cleared, so repeated merges only add or replace entries.
     */
    public final void mergeEngineInfo() {
        for (ScriptType type : ScriptType.values()) {
            EngineInfoProvider executor = ExecutorFactory.INSTANCE.getExecutor(type);
            if (executor != null) {
                engineInfoMap.putAll(executor.getEngineInfo());
            }
        }
    }

    @Override
    @NotNull
    public Map<String, JsonElement> getEngineInfo() {
        return engineInfoMap;
    }
}
