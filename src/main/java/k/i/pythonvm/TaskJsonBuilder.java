/*
 * Serializes a CommonTask into one JSON string with package, model, trace, debug, app and device,
 * and fe_info sections. Results are memoized in a shared static ConcurrentHashMap keyed by the
 * business name concatenated with the version, paired with the trace flag. Debug tasks skip the
 * cache in both directions: they never read a cached string and their own output is never stored.
 */
package k.i.pythonvm;

import com.bytedance.teldalix.task.CommonTask;

import java.util.concurrent.ConcurrentHashMap;

import app.datapackage.ModelInfo2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TaskJsonBuilder {
    public static final TaskJsonBuilder INSTANCE = new TaskJsonBuilder();

    /**
     * Entries are never removed. Any later non-debug task with the same business name plus version
     * and the same trace flag gets the stored string back, even if its deployment version, extras,
     * models or device fields differ.
     */
    public static final ConcurrentHashMap<Pair<String, Boolean>, String> cache = new ConcurrentHashMap<>();

    @NotNull
    public final String buildTaskJson(@NotNull CommonTask task, boolean enableTrace) throws JSONException {
        Intrinsics.checkParameterIsNotNull(task, "task");

        // The trace flag is part of the key because it changes the "trace.enable" value in the
        // output.
        Pair<String, Boolean> taskKey = new Pair<String, Boolean>(
                task.getBusinessName() + task.getVersion(),
                enableTrace
        );

        /** normal task cache, bypassed for debug tasks */
        String cacheValue = cache.get(taskKey);
        // Debug tasks ignore the cached value, and their freshly built string is not stored in
        // the cache below.
        if (!task.isDebug() && cacheValue != null) {
            return cacheValue;
        }

        JSONObject jsonObject = new JSONObject();
        {
            /** package */
            JSONObject packageObj = new JSONObject();
            packageObj.put("business", task.getBusinessName())
                    .put("version", task.getVersion())
                    .put("deployment", task.getDepVersion());
            String extra = task.getMExtra();
            if (extra != null) {
                // extra and score hold JSON text that is parsed into nested objects. Malformed
                // text throws JSONException out of the method before anything is cached.
                packageObj.put("extra", new JSONObject(extra));
            }
            String score = task.getScore();
            if (score != null) {
                packageObj.put("score", new JSONObject(score));
            }
            jsonObject.put("package", packageObj);
        }
        {
            /** model array*/
            JSONArray modelArray = new JSONArray();
            // When the task has no model list, "model" is still written, as an empty array.
            Iterable<ModelInfo2> models = task.getPathInfo().getModelsPath();
            if (models != null) {
                for (ModelInfo2 model : models) {

                    {
                        /** model obj */
                        JSONObject modelObj = new JSONObject();

                        // org.json drops a key whose value is null, so any model field whose
                        // getter returns null is simply absent from that model's object.
                        modelObj.put("name", model.getModelName())
                                .put("version", model.getModelVersion())
                                .put("path", model.getModelPath())
                                .put("evolution_path", model.getEvolutionPath())
                                .put("train_path", model.getTrainPath())
                                .put("group_name", model.getGroupName())
                                .put("engine", model.getEngine());

                        modelArray.put(modelObj);
                    }
                }
            }
            jsonObject.put("model", modelArray);
        }
        {
            /** trace info */
            JSONObject traceObj = new JSONObject();
            // The trace id is always an empty string; only "enable" varies.
            traceObj.put("enable", enableTrace)
                    .put("id", "");
            jsonObject.put("trace", traceObj);
        }
        {
            /** debug */
            jsonObject.put("debug", task.isDebug());
        }
        {
            /** base info */
            jsonObject.put("os_version", task.getOsVersion())
                    .put("app_id", task.getAppID())
                    .put("app_version", task.getAppVersion())
                    .put("device_id", task.getDeviceID())
                    .put("sdk_version", task.getSdkVersion())
                    .put("platform", "android");
        }
        {
            /** fe_info */
            JSONObject feInfoObj = new JSONObject();
            feInfoObj.put("applog_table", task.getAppLogTable());
            jsonObject.put("fe_info", feInfoObj);
        }
        String result = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        // The cache is written only after the whole object has serialized without error, so a
        // failed build leaves no entry behind.
        if (!task.isDebug()) {
            cache.put(taskKey, result);
        }

        return result;
    }

}
