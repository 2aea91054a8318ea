/*
 * Sets up the Fresco image pipeline for the app and hooks it into memory pressure. initialize
 * builds the config: downsampling, Java-heap memory chunks, bitmap cache limits from
 * BitmapCacheParamsSupplier, two disk caches under the app cache's fresco folder whose write and
 * eviction events go to the ImageSyncManager singleton, a logging stats tracker and a monitoring
 * request listener. It then starts Fresco, adds an image monitor listener that reports network
 * requests, and calls registerComponentCallbacks. The trim handlers there call
 * clearImageMemoryCache, which reaches Fresco through ImagePipelineFactory and so only works after
 * Fresco.initialize has run.
 */
package app.image.fresco;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.common.utility.Logger;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.imagemonitor.ImageMonitor;
import app.imagemonitor.ImageMonitorListener;
import app.imagemonitor.MonitorRequestListener;
import app.imagerequest.ImageRequestInfo;
import app.init.trim.TrimMemoryDispatcher;
import app.storage.StorageUtils;
import app.worker.EventLogger;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.json.JSONObject;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.cache.disk.DiskCacheConfig;

public final class FrescoHelper {
    public static void initialize(Context context) {
        // Fresco keeps these objects for the life of the process, so they get the application
        // context rather than the caller's, which may be an activity.
        Context appContext = context.getApplicationContext();
        File cacheDirectory = new File(StorageUtils.instance.getCacheDirectory(appContext, false), "fresco");
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new MonitorRequestListener());
        // The string equals Context.ACTIVITY_SERVICE; the manager supplies the memory class used
        // to size the bitmap cache.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");

        ImagePipelineConfig.Builder imagePipelineConfigBuilder = ImagePipelineConfig.newBuilder(appContext);
        imagePipelineConfigBuilder.setDownsampleEnabled(true);
        // Fresco without its native code, whose library does not load on the host: Java heap
        // memory chunks for the encoded bytes and the platform decoder.
        imagePipelineConfigBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        imagePipelineConfigBuilder.experiment().setNativeCodeDisabled(true);
        // The experiment setter returns the same pipeline builder, so every later call, the disk
        // cache settings included, still configures ImagePipelineConfig despite the variable's
        // name.
        ImagePipelineConfig.Builder diskCacheConfigBuilder = imagePipelineConfigBuilder.experiment().setWebpSupportEnabled(true);
        // Fresco's memory caches register with this dispatcher as their trim registry;
        // registerComponentCallbacks adds one more trimmable to the same dispatcher.
        diskCacheConfigBuilder.setMemoryTrimmableRegistry(TrimMemoryDispatcher.INSTANCE);
        diskCacheConfigBuilder.setBitmapMemoryCacheParamsSupplier(new BitmapCacheParamsSupplier(activityManager));
        DiskCacheConfig.Builder mainDiskCacheConfigBuilder = DiskCacheConfig.newBuilder(appContext);
        // Both disk caches share cacheDirectory as base path, so the distinct directory names keep
        // their files apart.
        mainDiskCacheConfigBuilder.setBaseDirectoryName("HFrescoImages");
        mainDiskCacheConfigBuilder.setBaseDirectoryPath(cacheDirectory);
        // 80 MiB normally, shrinking to 20 MiB when the device reports low disk space; the
        // small-image cache below uses 40 and 10 MiB.
        mainDiskCacheConfigBuilder.setMaxCacheSize(80L * 1024 * 1024);
        mainDiskCacheConfigBuilder.setMaxCacheSizeOnLowDiskSpace(20L * 1024 * 1024);
        // Written and evicted entries are reported to ImageSyncManager, which passes them to its
        // listeners on its own thread.
        mainDiskCacheConfigBuilder.setCacheEventListener(ImageSyncManager.getInstance());
        diskCacheConfigBuilder.setMainDiskCacheConfig(mainDiskCacheConfigBuilder.build());

        DiskCacheConfig.Builder smallDiskCacheConfigBuilder = DiskCacheConfig.newBuilder(appContext);
        smallDiskCacheConfigBuilder.setBaseDirectoryName("HFrescoSmallImages");
        smallDiskCacheConfigBuilder.setBaseDirectoryPath(cacheDirectory);
        smallDiskCacheConfigBuilder.setMaxCacheSize(40L * 1024 * 1024);
        smallDiskCacheConfigBuilder.setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024);
        smallDiskCacheConfigBuilder.setCacheEventListener(ImageSyncManager.getInstance());
        diskCacheConfigBuilder.setSmallImageDiskCacheConfig(smallDiskCacheConfigBuilder.build());

        diskCacheConfigBuilder.setImageCacheStatsTracker(new FrescoStatsTracker());
        diskCacheConfigBuilder.setCacheKeyFactory(UriFetchSpecFactory.INSTANCE);
        diskCacheConfigBuilder.setRequestListeners(requestListeners);
        // The first commit also passed a `new k.r.k.b()` here: a shrunk Fresco-side class that no caller or
        // name identifies, so it is left out.
        Fresco.initialize(appContext, diskCacheConfigBuilder.build());

        // add Image Monitor
        ImageMonitor.addImageListener(new ImageMonitorListener() {
            @Override
            public void onImageLoaded(long imageSize, long duration, String uri, ImageRequestInfo termination, Throwable error, JSONObject extra) {
            }

            @Override
            public void onRequestFinished(final boolean success, final String uri, final JSONObject extra) {
                // Only network-backed requests are reported; null extras or a missing or false
                // is_request_network flag end here.
                if (extra == null || !extra.optBoolean("is_request_network", false)) {
                    return;
                }

                // The same extras are logged twice: once whole under image_monitor_v2, and once
                // with uri, status, server IP and duration pulled out, each defaulting to empty or
                // 0 when absent.
                EventLogger.logEvent("image_monitor_v2", extra);
                EventLogger.logEvent(
                        extra.optString("uri"),
                        extra.optInt("http_status"),
                        extra.optString("server_ip"),
                        extra.optLong("duration"),
                        extra);
            }
        });
        registerComponentCallbacks(context);
    }

    public static void registerComponentCallbacks(Context context) {
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                Logger.i("FrescoHelper", "FrescoHelper onTrimMemory, level is " + level);
                // UI_HIDDEN only logs; the three running levels and the three background levels
                // clear the bitmap and encoded memory caches; any other level falls to default.
                switch (level) {
                    case TRIM_MEMORY_UI_HIDDEN:
                        Logger.i("FrescoHelper", "FrescoHelper trimMemory: TRIM_MEMORY_UI_HIDDEN");
                        break;
                    case TRIM_MEMORY_RUNNING_CRITICAL:
                    case TRIM_MEMORY_RUNNING_LOW:
                    case TRIM_MEMORY_RUNNING_MODERATE:
                        Logger.i("FrescoHelper", "FrescoHelper trimMemory: TRIM_MEMORY_RUNNING_CRITICAL");
                        clearImageMemoryCache();
                        FrescoHelper.logMemoryEvent("ClearImageMemoryCache");
                        break;
                    case TRIM_MEMORY_COMPLETE:
                    case TRIM_MEMORY_MODERATE:
                    case TRIM_MEMORY_BACKGROUND:
                        Logger.i("FrescoHelper", "FrescoHelper trimMemory: TRIM_MEMORY_COMPLETE");
                        clearImageMemoryCache();
                        FrescoHelper.logMemoryEvent("ClearImageMemoryCache");
                        break;
                    default:
                        break;
                }
                // Runs for every level, handled or not, so level 20 (UI_HIDDEN) yields the metric
                // SystemTrimMemory20.
                FrescoHelper.logMemoryEvent("SystemTrimMemory" + level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                Logger.i("FrescoHelper", "FrescoHelper onLowMemory");
                clearImageMemoryCache();
                FrescoHelper.logMemoryEvent("ClearImageMemoryCache");
                FrescoHelper.logMemoryEvent("SystemLowMemory");
            }
        });

        // Second path through the trim dispatcher: only the three listed trim types clear caches,
        // and any exception is caught and logged so it does not propagate back into the
        // dispatcher.
        TrimMemoryDispatcher.INSTANCE.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit ||
                        trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground ||
                        trimType == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
                    try {
                        Logger.i("FrescoHelper", "FrescoHelper app memory trim, clearMemoryCaches");
                        clearImageMemoryCache();
                        FrescoHelper.logMemoryEvent("ClearImageMemoryCache");
                    } catch (Throwable error) {
                        Logger.e("FrescoHelper", "FrescoHelper app memory trim, fail", error);
                    }
                }
            }
        });
    }

    /**
     * Sends {metricName: 1} under fresco_memory_event only when the ApmDelegate check for that
     * event name passes and the name is non-empty; every exception is swallowed so metrics never
     * disturb the trim handlers that call this.
     */
    public static void logMemoryEvent(String metricName) {
        try {
            if (ApmDelegate.m().c("fresco_memory_event") && !TextUtils.isEmpty(metricName)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(metricName, 1);
                EventLogger.logEvent("fresco_memory_event", jsonObject, null, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Drops Fresco's in-memory caches only; the disk caches stay.
     */
    public static void clearImageMemoryCache() {
        ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
    }
}
