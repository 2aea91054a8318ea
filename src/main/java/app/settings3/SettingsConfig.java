package app.settings3;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.framework.sdk.core.settings.api.SettingsStorageFactory;
import app.settings3.api.RequestService;
import app.settings3.api.SettingsLogger;
import app.settings3.defaults.SettingsDefaults;

/**
 * How one IndividualSettingsManager fetches and keeps its settings. ConfigProvider builds it;
 * the manager sets the settings id when it takes the config over.
 */
public class SettingsConfig {
    public Context context;
    public RequestService requestService;
    public Executor executor;
    public SettingsLogger logger;
    public String storageKey;
    public String settingsId;
    /** Least time between two successful syncs, in ms. */
    public long requestInterval = 3600 * 1000L;
    /** Least time between two attempts, in ms. */
    public long retryInterval = 120 * 1000L;
    /** Where and with which defaults the app's own config (SettingsConfigProviderImpl) keeps its values. */
    public SettingsStorageFactory storageFactory;
    public SettingsDefaults defaults;

    public Context getContext() {
        return context;
    }

    public RequestService getRequestService() {
        return requestService;
    }

    public Executor getExecutor() {
        return executor;
    }

    public SettingsLogger getLogger() {
        return logger;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }

    public String getSettingsId() {
        return settingsId;
    }

    /**
     * Without a storage key of its own, the settings are kept under their settings id.
     */
    public String getStorageKey() {
        return TextUtils.isEmpty(storageKey) ? settingsId : storageKey;
    }

    /**
     * The main process is the one named like the package; a process name that can't be read
     * counts as the main one.
     */
    public boolean isMainProcess() {
        String processName = Application.getProcessName();
        return processName == null || context == null || processName.equals(context.getPackageName());
    }

    public static class Builder {
        public Context context;
        public RequestService requestService;
        public SettingsStorageFactory storageFactory;
        public SettingsDefaults defaults;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setRequester(RequestService requestService) {
            this.requestService = requestService;
            return this;
        }

        public Builder setStorageFactory(SettingsStorageFactory storageFactory) {
            this.storageFactory = storageFactory;
            return this;
        }

        public Builder setDefaults(SettingsDefaults defaults) {
            this.defaults = defaults;
            return this;
        }

        /**
         * The built config syncs on one background thread of its own.
         */
        public SettingsConfig build() {
            SettingsConfig config = new SettingsConfig();
            config.context = context;
            config.requestService = requestService;
            config.storageFactory = storageFactory;
            config.defaults = defaults;
            config.executor = Executors.newSingleThreadExecutor();
            return config;
        }
    }
}
