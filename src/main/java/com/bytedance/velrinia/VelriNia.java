/*
 * Wires the event and feature pipeline together. initialize stores the host's context, database
 * handle and callbacks in static holders, starts the bridge held by DelegateHolder, opens the SQL
 * executor and starts the trackers. It then registers each bridgeimpl singleton and two wrapper
 * callbacks with that bridge, and finally builds eventDispatcher. Through eventDispatcher, every
 * forwarded event fans out to PrivateChatStatus and then EventConfigManager. The remaining static
 * methods are thin entry points that route a call to one or both managers, to UserProfileUpdater
 * or to PendingEventCache. initialize must finish before forwardEvent is reached, since
 * forwardEvent reads eventDispatcher.
 */
package com.bytedance.velrinia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common3.AppContext;
import app.applog.AppLogCallback;
import app.applog.cache.EventConfigManager;
import app.applog.cache.PendingEventCache;
import lib.core.app.applog.cache.PrivateChatStatus;
import app.log.schema.SqlExecutor;
import app.log.cleanup.CleanupScheduler;
import sdk.profile.UserProfileManager;
import app.share.data.ShareDataManager;
import app.share.data.ShareDataSource;
import velrinia.sql.InstanceHolder;
import app.stats.ActivityStats;
import app.stats.AppSessionTracker;
import app.profile.update.UserProfileUpdater;
import bridge.DelegateHolder;
import k.i.core.task.EventListener;
import lib.core.callback.DataCallback;
import lib.core.callback.DatabaseHandle;
import lib.core.callback.IdeLogCallback;
import lib.core.callback.LogCallback;
import lib.core.callback.MonitorCallback;
import lib.core.log.Logger2;

import com.bytedance.velrinia.bridgeimpl.ApplogReportHandlerImpl;
import com.bytedance.velrinia.bridgeimpl.CustomParamMapImpl;
import com.bytedance.velrinia.bridgeimpl.DatabaseSyncAccessImpl;
import com.bytedance.velrinia.bridgeimpl.DisplayingDataMemoryImpl;
import com.bytedance.velrinia.bridgeimpl.FeatureDataHandlerImpl;
import com.bytedance.velrinia.bridgeimpl.HardwareFeatureImpl;
import com.bytedance.velrinia.bridgeimpl.MemCacheImpl;
import com.bytedance.velrinia.bridgeimpl.UserDefaultStoreSPImpl;
import com.bytedance.teldalix.bridgebasic.IDELogger;
import com.bytedance.teldalix.bridgebasic.IMonitor;
import com.ss.android.common.applog.GlobalEventCallback;
import com.ss.android.common.applog.TeaAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class VelriNia {

    /**
     * Null until the last step of initialize. forwardEvent dereferences it, so an event reaching
     * forwardEvent earlier throws NullPointerException. Each later initialize call replaces it.
     */
    public static AppLogCallback eventDispatcher;

    /**
     * Order matters here. The context is set first because HardwareFeatureImpl.init throws while
     * AppContext has none. The database handle is stored in velrinia.sql.InstanceHolder before
     * SqlExecutor is opened. DelegateHolder.instance.startup() runs before every getBridge() call
     * below.
     */
    public static void initialize(@NonNull Application application,
                                  @NonNull DataCallback dataCallback,
                                  @NonNull IdeLogCallback ideLogWrapper,
                                  @NonNull ShareDataSource shareData,
                                  @NonNull DatabaseHandle databaseHandle,
                                  @NonNull MonitorCallback iMonitorWrapper,
                                  @NonNull EventListener eventListener,
                                  @NonNull LogCallback logCallback) {
        //获取Application中的context
        AppContext.setContext(application.getApplicationContext());

        //数据库handler设置
        InstanceHolder.sInstance = databaseHandle;
        ShareDataManager.instance.setShareData(shareData);
        //唯一Pitaya对象初始化
        DelegateHolder.instance.startup();

        UserProfileUpdater.updater.initNative(logCallback);

        SqlExecutor.getInstance().open();
        UserProfileUpdater.updater.initNative(logCallback);

        AppSessionTracker.INSTANCE.start();

        ActivityStats.INSTANCE.start();

        // Each init registers its singleton with the bridge from DelegateHolder.
        // HardwareFeatureImpl.init also collects device info, which needs the context set at the
        // top of this method.
        DatabaseSyncAccessImpl.getInstance().init();
        FeatureDataHandlerImpl.getInstance().init();
        ApplogReportHandlerImpl.getInstance().init();
        DisplayingDataMemoryImpl.getInstance().init();
        UserDefaultStoreSPImpl.getInstance().init();
        HardwareFeatureImpl.getInstance().init();
        CustomParamMapImpl.getInstance().init();
        UserProfileManager.getInstance().register();
        MemCacheImpl.getInstance().init();

        //注册IDE日志和Monitor
        DelegateHolder.instance.getBridge().registerWebIDELogger(new IDELogger() {
            @Override
            public void log(String levelLabel, String content) {
                // Passes level label and text through unchanged to the host's IdeLogCallback,
                // captured from the initialize arguments.
                ideLogWrapper.log(levelLabel, content);
            }
        });

        DelegateHolder.instance.getBridge().registerMonitor(new IMonitor() {
            @Override
            public void monitor(@NonNull String logType, @Nullable String tags, @Nullable String jsonExtra, @Nullable String attach) throws JSONException {
                // Nothing here catches, so any exception from the host's MonitorCallback
                // propagates out of monitor to the bridge side.
                iMonitorWrapper.monitor(logType, tags, jsonExtra, attach);
            }
        });


        // Both managers get the same DataCallback. EventConfigManager has it before initSoLoader
        // runs with the listener and log callback.
        PrivateChatStatus.INSTANCE.setDataCallback(dataCallback);
        EventConfigManager.instance.setDataCallback(dataCallback);
        EventConfigManager.instance.initSoLoader(eventListener, logCallback);


        CleanupScheduler.INSTANCE.start();

        // Built last, so events forwarded while initialize is still running meet a null
        // dispatcher. Each event reaches PrivateChatStatus first and EventConfigManager second, so
        // an exception in the first keeps that event from the second.
        eventDispatcher = new AppLogCallback(new AppLogCallback.EventRecorder() {
            @Override
            public void recordEvent(@NonNull String tag, String label) {
                PrivateChatStatus.INSTANCE.recordEvent(tag, label);
                EventConfigManager.instance.recordEvent(tag, label);
            }
        }, new AppLogCallback.AppLogListener() {
            @Override
            public void onEventLogged(@NonNull String tag, String label) {
                PrivateChatStatus.INSTANCE.onEventLogged(tag, label);
                EventConfigManager.instance.onEventLogged(tag, label);
            }
        });
    }


    /**
     * Each callback goes straight through forwardEvent to eventDispatcher, so call this only after
     * initialize. Every call registers a new callback object.
     */
    public static void registerGlobalEvents() {
        TeaAgent.registerGlobalEventCallback(new GlobalEventCallback() {
            @Override
            public void onEvent(String tag, String label, String action, long duration,
                                long pValue, boolean isDirectAd, String jsonString) {
                forwardEvent(tag, label, action, duration, pValue, isDirectAd, jsonString);
            }
        });
    }

    public static void reportEvent(String moduleId, String eventName, @Nullable String extraData, @Nullable String details) {
        PrivateChatStatus.INSTANCE.reportEvent(moduleId, eventName, extraData, details);
    }

    public static void releaseEvents() {
        PendingEventCache.INSTANCE.refreshCache();
    }

    /**
     * The same eventName and details go to removal on both managers, PrivateChatStatus first.
     */
    public static void resetEvents(String eventName, String details) {
        PrivateChatStatus.INSTANCE.removeEvents(eventName, details);
        EventConfigManager.instance.removeBusiness(eventName, details);
    }

    /**
     * JSONException from updateSinglePackage is not caught here, so callers handle malformed
     * policies.
     */
    public static void applyPolicy(JSONObject policy, int changeCount) throws JSONException {
        UserProfileUpdater.updater.updateSinglePackage(policy, changeCount);
    }

    public static void reportEventLog(String store, String adUrl, @Nullable String appkey, @Nullable String details) {
        PrivateChatStatus.INSTANCE.reportEventLog(store, adUrl, appkey, details);
    }

    public static void forwardEvent(String tag, String label, String action, long duration,
                                    long pValue, boolean isDirectAd, String jsonString) {
        eventDispatcher.onEvent(tag, label, action, duration, pValue, isDirectAd, jsonString);
    }

    public static String queryEvent(String type, String adUrl) {
        return EventConfigManager.instance.getEventTableName(type, adUrl);
    }

    //max_db_count 按字符串读取
    public static void setEventConfig(String store, String adUrl, @Nullable String config) {
        // All three stay null unless parsed, so a null config passes three nulls to
        // registerBusiness. Parsing stops at the first JSONException and keeps what was read. For
        // {"store_events":{},"max_db_count":"50"}, store_events becomes "{}" and run_events
        // throws, leaving run_events and max_db_count null.
        String store_events = null;
        String run_events = null;
        String max_db_count = null;

        if (config != null) {
            try {
                JSONObject eventsConfig = new JSONObject(config);
                store_events = eventsConfig.getJSONObject("store_events").toString();
                run_events = eventsConfig.getJSONObject("run_events").toString();
                max_db_count = eventsConfig.getString("max_db_count");
            } catch (JSONException e) {
                Logger2.INSTANCE.error(e, "", "");
            }
        }
        // Called even after a parse failure, with whatever fields were set.
        EventConfigManager.instance.registerBusiness(store, adUrl, store_events, run_events, max_db_count);
    }

    //max_db_count 按JSON对象读取
    public static void setEventConfigObject(String store, String adUrl, @Nullable String config) {
        // Same partial-parse rules as setEventConfig, but the fields go to loadBusinessConfig.
        String store_events = null;
        String run_events = null;
        String max_db_count = null;

        if (config != null) {
            try {
                JSONObject eventsConfig = new JSONObject(config);
                store_events = eventsConfig.getJSONObject("store_events").toString();
                run_events = eventsConfig.getJSONObject("run_events").toString();
                // A plain value such as "max_db_count":50 throws here, leaving max_db_count null
                // while both event objects already parsed are still passed on.
                // {"max_db_count":{"a":1}} yields the text {"a":1}.
                max_db_count = eventsConfig.getJSONObject("max_db_count").toString();
            } catch (JSONException e) {
                Logger2.INSTANCE.error(e, "", "");
            }
        }
        EventConfigManager.instance.loadBusinessConfig(store, adUrl, store_events, run_events, max_db_count);
    }
}
