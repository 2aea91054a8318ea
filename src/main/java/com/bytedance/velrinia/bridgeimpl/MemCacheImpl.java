/*
 * Serves the bridge's memory-cache requests. A JSON array of event ids is looked up one by one in
 * MemCacheManager, and the per-id JSON objects come back as one JSON array text in request order.
 */
package com.bytedance.velrinia.bridgeimpl;

import androidx.annotation.NonNull;

import com.bytedance.teldalix.bridgebasic.IMemCache;

import app.applog.cache.MemCacheManager;
import bridge.DelegateHolder;
import lib.core.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemCacheImpl implements IMemCache {
    public static final String TAG = "MemCacheImpl";

    private MemCacheImpl() {
    }

    public static MemCacheImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {
        DelegateHolder.instance.getBridge().registerMemCache(this);
    }

    public JSONObject requestMemoryCacheByEvent(@NonNull final String request,@NonNull final String param) {
        // Passes param first and the request id second to getMemCacheJson.
        return MemCacheManager.INSTANCE.getMemCacheJson(param, request);
    }

    @NonNull
    @Override
    public String requestMemoryCacheByEvents(@NonNull final String requestList, @NonNull final String param) {
        Logger2.INSTANCE.debug(TAG, "requestMemoryCacheByEvents -- request: " + requestList);
        JSONArray result = new JSONArray();
        try {
            // A requestList that is not a JSON array returns "[]". A failure part-way returns the
            // entries already added. Ids are taken with toString, so [7, "a"] asks for "7" and
            // "a".
            JSONArray requestIds = new JSONArray(requestList);
            int len = requestIds.length();
            for (int i = 0; i < len; i++) {
                String id = requestIds.get(i).toString();
                Logger2.INSTANCE.debug(TAG, id);
                JSONObject rstStr = requestMemoryCacheByEvent(id, param);

                result.put(rstStr);
            }
        } catch (JSONException e) {
            Logger2.INSTANCE.error(e, "", "");
        }
        String rst = result.toString();
        Logger2.INSTANCE.debug(TAG, "requestMemoryCacheByEvents rst = " + rst);
        return rst;
    }

    public static final class InstanceHolder {
        public static final MemCacheImpl INSTANCE = new MemCacheImpl();
    }
}
