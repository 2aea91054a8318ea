/*
 * Process-wide entry point for the cache. init stores the Context and the FileManagerDepend,
 * registers one LruFileManager per config and starts a single-thread scheduler that trims each
 * manager and then deletes stale temp files. getLruCacheFile and getTempFile are the per-file
 * calls, and both do their bookkeeping only for paths under the app's cache or files directory.
 * Calls that read the static context or depend before init throw
 * UninitializedPropertyAccessException.
 */
package app.filecache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileManagerHub {
    public static final FileManagerHub INSTANCE;
    @NotNull
    public static FileManagerDepend depend;

    @NotNull
    public static Context context;
    /**
     * Keyed by the ManagerConfig key. LinkedHashMap keeps registration order, so cleanup trims the
     * short-term manager first, then the long-term one, then the extras.
     */
    public static final Map<String, AbstractFileManager> managers = new LinkedHashMap();
    /**
     * A single thread, so two cleanup runs never overlap.
     */
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @NotNull
    public static String longTermType = "LONG_TERM_FILE_MANAGER";

    @NotNull
    public static String shortTermType = "SHORT_TERM_FILE_MANAGER";

    /**
     * Each run trims every manager before calling deleteOvertimeFiles, so files that trimCache
     * queues through TempFile.delete are removed in the same run.
     */
    public static final class CleanupTask implements Runnable {
        public static final CleanupTask INSTANCE = new CleanupTask();

        @Override
        public final void run() {
            try {
                Iterator iterator = FileManagerHub.getManagers(FileManagerHub.INSTANCE).entrySet().iterator();
                while (iterator.hasNext()) {
                    ((AbstractFileManager) ((Map.Entry) iterator.next()).getValue()).trimCache();
                }
                TempFileManager.INSTANCE.deleteOvertimeFiles();
            } catch (RuntimeException e) {
                Log.e("LegendFileManager", "cleanup run failed", e);
            }
        }
    }

    @NotNull
    public final String getLongTermType() {
        return longTermType;
    }

    @NotNull
    public final String getShortTermType() {
        return shortTermType;
    }

    /**
     * A key can be registered only once. A second config with the same key, for example an extra
     * config that reuses the short-term key, throws and stops init before scheduling starts.
     */
    public final void registerManager(ManagerConfig managerConfig) {
        Map<String, AbstractFileManager> map = managers;
        String key = managerConfig.getKey();
        if (map.containsKey(key)) {
            throw new RuntimeException("FileManager of type " + managerConfig.getKey() + " already exists!");
        }
        map.put(key, new LruFileManager(managerConfig));
    }

    public final void scheduleCleanup() {
        FileManagerDepend fileManagerDepend = depend;
        if (fileManagerDepend == null) {
            Intrinsics.throwUninitializedPropertyAccessException("depend");
            throw null;
        }
        Float interval = fileManagerDepend.getCleanIntervalMinutes();
        // A non-positive interval falls back to three minutes
        if (!(interval.floatValue() > 0)) {
            interval = null;
        }
        // The first run starts after 10 s. An interval of 0.5 minutes gives 0.5*60*1000 = 30,000
        // ms between run starts, truncated to whole milliseconds.
        scheduler.scheduleAtFixedRate(CleanupTask.INSTANCE, 10000L, (long) ((interval != null ? interval.floatValue() : 3.0F) * 60 * 1000), TimeUnit.MILLISECONDS);
    }

    @NotNull
    public final FileManagerDepend getDepend() {
        FileManagerDepend fileManagerDepend = depend;
        if (fileManagerDepend != null) {
            return fileManagerDepend;
        }
        Intrinsics.throwUninitializedPropertyAccessException("depend");
        throw null;
    }

    /**
     * This is a case-sensitive string prefix test against the absolute cache and files
     * directories. The path is not normalized, so a relative path or one with .. segments is
     * compared as written.
     */
    public final boolean isInAppDirectory(@NotNull String path) {
        Context appContext = context;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File cacheDir = appContext.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        String absolutePath = cacheDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "context.cacheDir.absolutePath");
        if (StringsKt.startsWith(path, absolutePath, false)) {
            return true;
        }
        Context appContext2 = context;
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File filesDir = appContext2.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        String absolutePath2 = filesDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "context.filesDir.absolutePath");
        return StringsKt.startsWith(path, absolutePath2, false);
    }

    @NotNull
    public final File getLruCacheFile(@NotNull String absolutePath, @NotNull String managerType) {
        Intrinsics.checkParameterIsNotNull(absolutePath, "absolutePath");
        Intrinsics.checkParameterIsNotNull(managerType, "managerType");
        File file = new File(absolutePath);
        // Paths outside the app directories skip all bookkeeping and are returned as they are.
        if (!INSTANCE.isInAppDirectory(absolutePath)) {
            absolutePath = null;
        }
        if (absolutePath != null) {
            // A file fetched as an LRU cache file leaves temp tracking: any queued deletion and
            // its temp record are dropped, so the temp cleaner will not remove it.
            TempFileManager.INSTANCE.removeFile(file);
            Map<String, AbstractFileManager> map = managers;
            AbstractFileManager abstractFileManager = map.get(managerType);
            // An unknown manager type falls back to the short-term manager. If that is not
            // registered either, no access time is recorded.
            if (abstractFileManager == null) {
                abstractFileManager = map.get(shortTermType);
            }
            if (abstractFileManager != null) {
                // Stamps the current time, which makes this the newest file for its manager's age
                // and size trimming.
                abstractFileManager.markAccessed(file);
            }
            FileManagerDepend fileManagerDepend = depend;
            if (fileManagerDepend == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depend");
                throw null;
            }
            fileManagerDepend.log(4, "LegendFileManager", "getLRUCacheFile path = " + file.getAbsolutePath() + ", managerType = " + managerType);
        }
        return file;
    }

    @NotNull
    public final TempFile getTempFile(@NotNull String absolutePath) {
        Intrinsics.checkParameterIsNotNull(absolutePath, "absolutePath");
        File file = new File(absolutePath);
        if (!INSTANCE.isInAppDirectory(absolutePath)) {
            absolutePath = null;
        }
        if (absolutePath != null) {
            FileManagerDepend fileManagerDepend = depend;
            if (fileManagerDepend == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depend");
                throw null;
            }
            fileManagerDepend.log(4, "LegendFileManager", "getTempFile path = " + file.getAbsolutePath());
            // The file is stamped with the session start, so it survives this process and is
            // queued for deletion by the first cleanup in a later process.
            return TempFileManager.INSTANCE.registerTempFile(file);
        }
        // Paths outside the app directories get a wrapper with no record, but calling delete on it
        // still queues the file for deletion.
        return new TempFile(file);
    }

    /**
     * context and depend are stored first because registration, scheduling and every later call
     * read them. A second call to init throws in registerManager on the short-term key before any
     * rescheduling.
     */
    public final void init(@NotNull Context context, @NotNull FileManagerDepend depend) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(depend, "depend");
        FileManagerHub.context = context;
        FileManagerHub.depend = depend;
        // Mask 6 keeps the config's maxSize and maxAge but replaces its key with shortTermType, so
        // the built-in managers are always found under these fixed keys, whatever key the host
        // gave.
        registerManager(ManagerConfig.copy$default(depend.getShortTermConfig(), shortTermType, 0L, 0, 6, null));
        registerManager(ManagerConfig.copy$default(depend.getLongTermConfig(), longTermType, 0L, 0, 6, null));
        List<ManagerConfig> extraConfigs = depend.getExtraConfigs();
        if (extraConfigs != null) {
            Iterator<ManagerConfig> iterator = extraConfigs.iterator();
            while (iterator.hasNext()) {
                // Extra configs keep their own keys, and getLruCacheFile reaches one by passing
                // that key as managerType.
                INSTANCE.registerManager(iterator.next());
            }
        }
        scheduleCleanup();
    }

    static {
        INSTANCE = new FileManagerHub();
    }

    /**
     * Static accessor used by CleanupTask; its argument is ignored.
     */
    public static final Map getManagers(FileManagerHub fileManagerHub) {
        return managers;
    }
}
