/*
 * Captures each available executor's self-description as a JSON object keyed by script type, so
 * the fixed per-type getters can look it up.
 */
package app.executor.factory;

import com.bytedance.teldalix.task.IExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.datapackage.ScriptType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElement;

/**
 * Holds one JsonObject per ScriptType, filled by collectExecutorInfo. Each getter returns null
 * for a type with no executor, or before collection has run.
 */
public final class ExecutorInfoRegistry {
    public static final ExecutorInfoRegistry INSTANCE = new ExecutorInfoRegistry();
    /**
     * Insertion order follows the order in which types were first collected.
     */
    public static final Map<ScriptType, JsonObject> executorInfos = new LinkedHashMap<>();

    @Nullable
    public final JsonObject getJavaScriptInfo() {
        return executorInfos.get(ScriptType.TYPE_JAVASCRIPT);
    }

    @Nullable
    public final JsonObject getMiniPythonInfo() {
        return executorInfos.get(ScriptType.TYPE_MINI_PYTHON);
    }

    @Nullable
    public final JsonObject getNativeConfigInfo() {
        return executorInfos.get(ScriptType.TYPE_NATIVE_CONFIG);
    }

    @Nullable
    public final JsonObject getPythonInfo() {
        return executorInfos.get(ScriptType.TYPE_PYTHON);
    }

    /**
     * Run this before any getter. Each executor's map is wrapped in a new JsonObject and replaces
     * that type's previous entry.
     */
    public final void collectExecutorInfo() {
        for (ScriptType type : ScriptType.values()) {
            IExecutor executor = ExecutorFactory.INSTANCE.getExecutor(type);
            // Types without an executor are skipped and nothing is removed, so an entry stored by
            // an earlier run stays in place.
            if (executor != null) {
                Map<String, JsonElement> executorInfo = executor.getExecutorInfo();
                executorInfos.put(type, new JsonObject(executorInfo));
            }
        }
    }
}
