/*
 * Caches configuration entries per set of privileges and requests missing or stale entries through
 * a Retrofit service. loadConfig builds a key from the privilege values and returns a cached entry
 * younger than ten minutes. Otherwise it stamps the key, the argument and this task onto a
 * ConfigCallback and enqueues a request. When onConfigResult receives an entry, it timestamps the
 * entry, stores it under that key and passes it to the subclass's onConfigLoaded. Failures while
 * starting the request are sent to an APM monitor event instead of being thrown.
 */
package com.bytedance.sdk.bridge.auth.privilege;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.js.auth.ConfigRequestApi;
import com.bytedance.services.apm.api.IApmAgent;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import shared.json.JsonUtils;

import vendor.core.bridge.sdk.BridgeConfig;
import vendor.core.bridge.sdk.SettingsHolder;
import vendor.core.bridge.sdk.auth.config.ConfigTask;
import vendor.core.bridge.sdk.auth.config.RetrofitConfigCallback;
import vendor.core.bridge.sdk.auth.config.SdkCacheEntry;
import vendor.core.bridge.sdk.auth.config.SdkConfigTask;
import vendor.core.bridge.sdk.model.cache.CacheEntry;
import app.service.locator.ServiceLocator;
import vendor.util.lang.strings.StringBuilders;

public abstract class BridgeConfigTask<T, B extends CacheEntry> {
    /**
     * 600000 ms is ten minutes; an entry this old or older is requested again.
     */
    public final long cacheExpireMillis = 600000L;
    /**
     * Holds at most 16 entries (the first argument is the maximum size, the second the initial
     * capacity) and evicts the least recently accessed entry.
     */
    public final Map<String, B> cache = new MaxSizeLinkedHashMap<>(16, 16);

    public static class MaxSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
        public final int mMaxSize;

        public MaxSizeLinkedHashMap(int maxSize, int initialCapacity) {
            this(maxSize, initialCapacity, false);
        }

        public MaxSizeLinkedHashMap(int maxSize, int initialCapacity, boolean accessOrder) {
            // access order is always used, whatever accessOrder says
            super(initialCapacity, 0.75F, true);
            mMaxSize = maxSize;
            if (mMaxSize <= 0) {
                throw new IllegalArgumentException("maxSize <= 0");
            }
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> entry) {
            // Called after each put: once the map grows past mMaxSize, the eldest entry in access
            // order is dropped, so the 17th distinct key evicts one entry.
            return size() > mMaxSize;
        }
    }

    /*
     * Returns the cached config while it is still fresh; otherwise requests it
     * and returns null, delivering the result through the callback.
     */
    public B loadConfig(T arg, Map<String, String> privileges, ConfigCallback<T, B> callback) {
        // The key joins the privilege values in the map's iteration order with "_", e.g. values
        // "a" and "b" give "a_b" once the trailing separator is cut off. An empty map leaves the
        // key null, and null is then used as the cache key.
        StringBuilder builder = new StringBuilder();
        for (String privilege : privileges.values()) {
            builder.append(privilege).append("_");
        }

        String key = null;
        if (privileges.size() > 0) {
            key = builder.toString().substring(0, builder.length() - 1);
        }

        B cacheConfig = cache.get(key);
        if (cacheConfig != null && System.currentTimeMillis() - cacheConfig.lastUpdateTime < cacheExpireMillis) {
            // A fresh hit is also published into SdkConfigTask.configs under arg, which requires
            // arg to be a String and the entry an SdkCacheEntry, or the casts throw.
            SdkConfigTask.configs.put((String) arg, (SdkCacheEntry) cacheConfig);
            return cacheConfig;
        }
        // These are set before the request so that onConfigResult can store the result under the
        // same key and pass the same argument to onConfigLoaded.
        callback.c = key;
        callback.b = arg;
        callback.a = this;

        // This cast runs before the try block, so a task that is not a ConfigTask throws here and
        // is not reported to the monitor.
        ConfigTask configTask = (ConfigTask) this;
        long startTime = System.currentTimeMillis();
        try {
            BridgeService service = ServiceLocator.getService(BridgeService.class);
            String configUrl = "";
            if (service != null) {
                BridgeConfig bridgeConfig = service.initBridgeConfig();
                if (bridgeConfig != null) {
                    configUrl = bridgeConfig.configUrl;
                }
            }
            // With no service, no BridgeConfig or an empty URL, the callback receives null, which
            // onConfigResult ignores, so nothing is cached.
            if (TextUtils.isEmpty(configUrl)) {
                callback.onConfigResult(null);
            } else {
                // The request is enqueued asynchronously; loadConfig goes on to return null
                // whether or not the request succeeds.
                RetrofitUtils.createService(configUrl, ConfigRequestApi.class).getConfig(privileges)
                        .enqueue(new RetrofitConfigCallback(configTask, callback, startTime));
            }
        } catch (Throwable e) {
            String message = StringBuilders.newBuilder("config\u8bf7\u6c42\u5f02\u5e38: ").append(e.getMessage()).toString();
            BridgeConfig bridgeConfig = SettingsHolder.instance.getConfig();
            // Logs only when the settings report debug as true; a missing config gives null, which
            // is not equal to TRUE.
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                Log.e("bridge", "f.g.a0.b.n.d.b - " + message);
            }
            JSONObject metric = new JSONObject();
            // Records how long the failed attempt took, measured from before the service lookup.
            JsonUtils.safePut(metric, "config_error_time_cost", Long.valueOf(System.currentTimeMillis() - startTime));
            JSONObject extra = new JSONObject();
            JsonUtils.safePut(extra, "error_msg",
                    (Object) StringBuilders.newBuilder("config\u8bf7\u6c42\u5f02\u5e38: ").append(e.getMessage()).toString());
            JSONObject category = new JSONObject();
            try {
                category.put("requestConfig", 1);
            } catch (JSONException jsonException) {
                // JSONObject.put declares JSONException, and sneakyThrow rethrows it without a
                // checked declaration.
                throw sneakyThrow(jsonException);
            }
            IApmAgent agent = ServiceLocator.getService(IApmAgent.class);
            if (agent != null) {
                agent.monitorEvent("component_bridge_sdk_monitor", category, metric, extra);
            }
        }
        return null;
    }

    public static class ConfigCallback<T, B extends CacheEntry> {
        public String c;
        public T b;
        public BridgeConfigTask<T, B> a;

        //获取到的配置
        public void onConfigResult(B cacheEntry) {
            // A null result is dropped: nothing is cached and onConfigLoaded is not called.
            if (cacheEntry == null) return;
            // The timestamp is set on receipt, so the ten-minute check in loadConfig counts from
            // when the result arrived.
            cacheEntry.lastUpdateTime = System.currentTimeMillis();

            BridgeConfigTask<T, B> task = a;
            String key = c;
            T configArg = b;

            // Relies on loadConfig having set a, b and c beforehand; with a still null this line
            // throws.
            task.cache.put(key, cacheEntry);
            task.onConfigLoaded(configArg, cacheEntry);
        }
    }

    public abstract void onConfigLoaded(T configArg, B cacheEntry);

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type is never produced and only lets callers write "throw".
        throw (E) thrown;
    }
}
