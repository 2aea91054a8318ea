package bytedance.device.sdk.core;

import android.util.Log;

import bytedance.device.sdk.keepalive.KeepAliveManager;
import bytedance.device.sdk.lifecycle.LifeCycleManager;
import bytedance.device.sdk.splitmode.SplitModeManager;
import bytedance.device.sdk.switchcontrol.SwitchControlManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclasses register their services in init(), which this constructor calls before any subclass
 * field initializers run.
 */
public abstract class DeviceContext {
    public interface ServiceFetcher<T> {
        T getService(DeviceContext deviceContext);
    }

    /**
     * Creates the service on first request under this fetcher's lock and reuses it; if
     * createService throws, a later call tries again.
     */
    public static abstract class CacheServiceFetcher<T> implements ServiceFetcher<T> {
        public T mCacheService;

        public abstract T createService(DeviceContext deviceContext) throws RuntimeException;

        @SuppressWarnings("unchecked")
        @Override
        public T getService(DeviceContext deviceContext) {
            if (mCacheService == null) {
                synchronized (this) {
                    if (mCacheService == null) {
                        mCacheService = createService(deviceContext);
                    }
                }
            }
            return mCacheService;
        }
    }

    public static final String KEEP_ALIVE_SERVICE = "bytedance.middleware.keepAliveHelper";
    public static final String LIFECYCLE_SERVICE = "bytedance.middleware.lifecycleService";
    public static final String SPLITMODE_SERVICE = "bytedance.middleware.splitmode";
    public static final String SWITCHCONTROL_SERVICE = "bytedance.middleware.switchcontrol";
    public static final String TAG = "DeviceContext";
    /**
     * Static and shared by every context, so registering the same name again replaces the earlier
     * fetcher.
     */
    public static final HashMap<String, ServiceFetcher> SYSTEM_SERVICE_MAP = new HashMap<>();
    public static ArrayList<String> sSupportedServiceList = new ArrayList<>();
    public static DeviceContext sInstance;

    public DeviceContext() {
        init();
    }

    /**
     * The concrete subclass comes from the policy; it is built once and then kept in sInstance for
     * the process.
     */
    public static DeviceContext getInstance() {
        if (sInstance == null) {
            synchronized (DeviceContext.class) {
                if (sInstance == null) {
                    sInstance = PolicyFactory.getPolicy().makeDeviceContext();
                }
            }
        }
        return sInstance;
    }

    /**
     * A name without a registered fetcher throws; the typed getters below log that and return null
     * instead.
     */
    private Object getService(String name) throws NoSupportedFeatureException {
        ServiceFetcher fetcher = SYSTEM_SERVICE_MAP.get(name);
        if (fetcher == null) {
            throw new NoSupportedFeatureException();
        }
        return fetcher.getService(this);
    }

    public KeepAliveManager getKeepAliveManager() {
        try {
            return (KeepAliveManager) getService(KEEP_ALIVE_SERVICE);
        } catch (NoSupportedFeatureException e) {
            Log.e(TAG, "the device not support KEEP_ALIVE_SERVICE", e);
            return null;
        }
    }

    public LifeCycleManager getLifeCycleManager() {
        try {
            return (LifeCycleManager) getService(LIFECYCLE_SERVICE);
        } catch (NoSupportedFeatureException e) {
            Log.e(TAG, "the device not support LIFECYCLE_SERVICE", e);
            return null;
        }
    }

    public SplitModeManager getSplitModeManager() {
        try {
            return (SplitModeManager) getService(SPLITMODE_SERVICE);
        } catch (NoSupportedFeatureException e) {
            Log.e(TAG, "the device not support SPLITMODE_SERVICE", e);
            return null;
        }
    }

    public SwitchControlManager getSwitchControlManager() {
        try {
            return (SwitchControlManager) getService(SWITCHCONTROL_SERVICE);
        } catch (NoSupportedFeatureException e) {
            Log.e(TAG, "the device not support SWITCHCONTROL_SERVICE", e);
            return null;
        }
    }

    /**
     * Reads only sSupportedServiceList, not SYSTEM_SERVICE_MAP, so a true result does not by
     * itself mean a fetcher is registered.
     */
    public boolean isSupported(String name) {
        return sSupportedServiceList.contains(name);
    }

    public void registerService(String name, ServiceFetcher fetcher) {
        SYSTEM_SERVICE_MAP.put(name, fetcher);
    }

    public abstract void init();
}
