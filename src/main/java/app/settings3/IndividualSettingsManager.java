/*
 * Keeps one manager per settings id and drives fetching, applying and broadcasting of that
 * settings set. getInstance stores managers in a shared map and copies SettingsRegistry's
 * listeners into each new one. A config provider must be set first; ensureConfigured turns it into
 * the active config once, and getSettings and updateAsync call it before doing anything else.
 * updateAsync runs sync on the config's executor. In the main process only, sync requests data
 * when the spacing rules allow, then applySettings updates the settings instances and notifies
 * listeners with the stored data.
 */
package app.settings3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.ISettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.settings3.api.SettingsData;
import app.settings3.api.SettingsLogger;
import app.settings3.api.SettingsResponse;
import app.settings3.internal.ContextHolder;
import app.settings3.internal.LocalSettingsManager;
import app.settings3.internal.SchemeHandler;
import app.settings3.internal.SettingsInstanceManager;
import app.settings3.internal.SettingsStorage;

/**
 * 针对某一特定Settings进行管理
 */
public class IndividualSettingsManager {
    /**
     * Maps each settings id to its manager and is filled only through getInstance.
     */
    public static final ConcurrentMap<String, IndividualSettingsManager> instances = new ConcurrentHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used as a concurrent set: a value of true posts the callback to the main thread, and false
     * runs it on whichever thread called applySettings.
     */
    public final ConcurrentHashMap<SettingsUpdateListener, Boolean> listeners = new ConcurrentHashMap<>();
    public final SettingsInstanceManager settingsImplFactory = new SettingsInstanceManager();
    public final LocalSettingsManager localSettingsFactory = new LocalSettingsManager();
    public volatile SettingsConfig config;
    /**
     * Pending provider, cleared once ensureConfigured consumes it; setting a new one makes the
     * next ensureConfigured replace the config.
     */
    public volatile ConfigProvider configProvider;
    public String settingsId;  // 设置id
    /**
     * Millisecond timestamps: lastSyncTime moves only after a successful response, and
     * lastAttemptTime moves on every attempt.
     */
    public long lastSyncTime = 0;
    public long lastAttemptTime = 0;
    /**
     * True while a request runs; updateAsync schedules nothing while it is set, even when force is
     * true.
     */
    public volatile boolean requesting = false;

    public IndividualSettingsManager(String settingsId) {
        this.settingsId = settingsId;
    }

    public static IndividualSettingsManager getInstance(String settingsId) {
        // Rejects both null and empty ids.
        if (TextUtils.isEmpty(settingsId)) {
            throw new IllegalArgumentException("settingsId不能为空");
        }
        IndividualSettingsManager instance = instances.get(settingsId);
        if (instance == null) {
            // Re-reads inside the lock so two threads cannot each create a manager for the same
            // id.
            synchronized (IndividualSettingsManager.class) {
                instance = instances.get(settingsId);
                if (instance == null) {
                    instance = new IndividualSettingsManager(settingsId);
                    // Listeners are copied only at creation, so registry entries added later never
                    // reach an existing manager.
                    instance.listeners.putAll(SettingsRegistry.listeners);
                    instances.putIfAbsent(settingsId, instance);
                }
            }
        }
        return instance;
    }
    // update 方法的入口，它是异步获取设置的入口点
    public void updateAsync(boolean force) {
        ensureConfigured();  // 确保配置已经存在
        if (requesting) {
            return;
        }
        // 往子线程任务队列中增加了一个任务，任务为执行 sync 方法
        config.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                sync(force);
            }
        });
    }

    @NonNull
    public <T> T getSettings(Class<T> tClass) {
        ensureConfigured();

        // ISettings types come from the instance manager and ILocalSettings types from the local
        // manager; anything else throws.
        if (ISettings.class.isAssignableFrom(tClass)) {
            return settingsImplFactory.getSettings(tClass, config, settingsId);
        } else if (ILocalSettings.class.isAssignableFrom(tClass)) {
            return localSettingsFactory.getSettings(tClass, config, settingsId);
        } else {
            throw new IllegalArgumentException("tClass必须是ISettings或ILocalSettings的子类");
        }
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
    // 发起请求获取settings数据
    public void sync(boolean force) {
        // Reads config directly, so ensureConfigured must already have run, as updateAsync does.
        boolean mainProcess = config.isMainProcess();
        SettingsLogger log = config.getLogger();
        if (log != null) {
            log.w("IndividualManager", "isMainProcess = " + mainProcess);
        }
        // 非主进程不能请求
        if (mainProcess) {
            long currentTime = System.currentTimeMillis();
            // 距离上次成功同步的时间超过请求间隔，且当前允许请求
            if ((force || currentTime-lastSyncTime > config.getRequestInterval() && SchemeHandler.canRequest(config.getContext()))) {
                // 最后请求的时间和当前时间的差值需超过重试间隔
                if (force || currentTime-lastAttemptTime > config.getRetryInterval()) {
                    requesting = true;
                    try {
                    // Set before the request so that a failure or exception still counts as an
                    // attempt.
                    lastAttemptTime = currentTime;
                    // 拿到接口返回的数据
                    SettingsResponse response = config.getRequestService().request();

                    // A null or unsuccessful response leaves lastSyncTime alone, so the
                    // request-interval check keeps passing and the next call may retry.
                    if (response != null && response.success) {
                        applySettings(response);
                        lastSyncTime = currentTime;
                    }
                    } finally {
                        // Runs even when the request throws, so requesting cannot stay stuck at
                        // true.
                        requesting = false;
                    }
                }
            }
        } else {
            if (log != null) {
                log.e("IndividualManager", "settings 请求不可以在非主进程请求，否则会出现子进程请求覆盖主进程的结果");

                // Throws only when a logger exists and reports debug; otherwise the call just
                // returns.
                if (log.isDebug()) {
                    throw new IllegalStateException("settings 请求不可以在非主进程请求，否则会出现子进程请求覆盖主进程的结果");
                }
            }
        }
    }
    // 将 Settings 应用到实现类中，并通知监听者
    public final void applySettings(@NonNull SettingsResponse response) {
        final SettingsData settings;
        // With no settings in the response, nothing is updated, but the stored data is still read
        // and listeners are still notified.
        if (response.settings != null) {
            settingsImplFactory.updateSettings(response.settings, config);
        }
        // Listeners get the data read back from storage under the config's key, not the raw
        // response; if nothing is stored, none are called.
        settings = SettingsStorage.getInstance(ContextHolder.getContext()).getSettingsData(config.getStorageKey());
        if (settings != null) {
            for (final Map.Entry<SettingsUpdateListener, Boolean> entry : listeners.entrySet()) {
                if (entry == null) {
                    continue;
                }
                if (entry.getValue()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.getKey().onSettingsUpdated(settings);
                        }
                    });
                } else {
                    entry.getKey().onSettingsUpdated(settings);
                }
            }
        }
    }

    /**
     * 确保IndividualSettingsManager已经被配置
     */
    public final void ensureConfigured() {
        // Double-checked so the provider is consumed exactly once under the lock.
        if (configProvider != null) {
            synchronized (this) {
                if (configProvider != null) {
                    // 拿到从setting配置信息，这里使用了一个线程同步的机制
                    SettingsConfig newConfig = configProvider.provideConfig();
                    newConfig.setSettingsId(settingsId);
                    ContextHolder.setContext(newConfig.getContext());
                    config = newConfig;
                }
                configProvider = null;
            }
        }

        // Reached with a null config only if no provider was ever set.
        if (config == null) {
            throw new IllegalStateException("IndividualManager尚未被配置");
        }
    }
}
