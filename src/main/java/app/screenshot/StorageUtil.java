/*
 * Resolves app file and cache directories. External storage is preferred when it is mounted and
 * the app holds write permission. Otherwise the code falls back to the internal directories, and
 * then to fixed /data/data paths. The external storage state is cached for five seconds, because
 * every mounted check reads it. External directories under Android/data/<package> are created on
 * demand, with a .nomedia file added when they are first created.
 */
package app.screenshot;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.logging2.ClassroomScope2;

import java.io.File;
import java.io.IOException;

public class StorageUtil {
    public static File getExternalStorageDir() {
        File dir = null;
        if (isExternalStorageMounted()) {
            try {
                dir = Environment.getExternalStorageDirectory();
            } catch (Throwable ignored) {
            }
        }
        // Falls back to /sdcard/ when storage is not mounted or the lookup failed, so the result
        // is never null.
        return dir != null ? dir : new File("/sdcard/");
    }

    public static String getExternalStoragePath() {
        return getExternalStorageDir().getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
    }

    public static volatile long lastStateCheckMillis = -1L;
    public static volatile String cachedStorageState;

    public static String getExternalStorageState() {
        // Example: a state read at time T is reused until T plus 5000 ms. An empty or null cached
        // state is never reused.
        if (!TextUtils.isEmpty(cachedStorageState) && System.currentTimeMillis() - lastStateCheckMillis < 5 * 1000) {
            return cachedStorageState;
        }
        String state;
        try {
            // The timestamp is set before the read. After a failed read, any earlier cached state
            // is therefore served for another five seconds, while this call itself returns an
            // empty string.
            lastStateCheckMillis = System.currentTimeMillis();
            state = Environment.getExternalStorageState();
            cachedStorageState = state;
            return cachedStorageState;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getExternalFilesPath(Context context) {
        // Creates the directory if it is missing. Unlike getExternalFilesDir, it adds no .nomedia
        // file and does not report a failure to create the directory.
        String path = getExternalStoragePath() + "/Android/data/" + context.getPackageName() + "/files/";
        ensureDirectoryPath(path);
        return path;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    public static File getFilesDir(Context context, boolean preferExternal) {
        File appDir = null;
        // Falls back to internal storage when external storage is unmounted, not writable by this
        // app, or its directory could not be created.
        if (preferExternal && isExternalStorageMounted() && hasWriteStoragePermission(context)) {
            appDir = getExternalFilesDir(context);
        }
        if (appDir == null) {
            appDir = context.getFilesDir();
        }
        // Last resort: a fixed path built from the package name, logged as a warning. The
        // directory is not created here.
        if (appDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/files/";
            ClassroomScope2.INSTANCE.warn(String.format("Can't define system cache directory! '%s' will be used.",
                    cacheDirPath), null);
            appDir = new File(cacheDirPath);
        }
        return appDir;
    }

    public static File getExternalFilesDir(Context context) {
        File appExternalFilesDir = new File(getExternalStoragePath() + "/Android/data/" + context.getPackageName() + "/files/");
        if (!appExternalFilesDir.exists()) {
            // Returns null when creation fails, so callers can fall back. The .nomedia file is
            // written only when the directory is first created, and a failure to write it is only
            // logged.
            boolean created = appExternalFilesDir.mkdirs();
            if (!created) {
                ClassroomScope2.INSTANCE.warn("Unable to create external files directory", null);
                return null;
            }
            try {
                new File(appExternalFilesDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                ClassroomScope2.INSTANCE.info(
                        "Can't create \".nomedia\" file in application external files directory", null);
            }
        }
        return appExternalFilesDir;
    }

    public static File getCacheDir(Context context) {
        return getCacheDirPreferExternal(context, true);
    }

    /**
     * Mirrors getFilesDir for cache directories: the external cache first, then
     * context.getCacheDir, then a fixed /data/data/<package>/cache/ path.
     */
    public static File getCacheDirPreferExternal(Context context, boolean preferExternal) {
        File appCacheDir = null;
        if (preferExternal && isExternalStorageMounted() && hasWriteStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            ClassroomScope2.INSTANCE.warn(String.format("Can't define system cache directory! '%s' will be used.",
                    cacheDirPath), null);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static String getExternalCachePath(Context context) {
        String path = getExternalStoragePath() + "/Android/data/" + context.getPackageName() + "/cache/";
        ensureDirectoryPath(path);
        return path;
    }

    public static File getExternalCacheDir(Context context) {
        File appCacheDir = new File(getExternalStoragePath() + "/Android/data/" + context.getPackageName() + "/cache/");
        if (!appCacheDir.exists()) {
            boolean created = appCacheDir.mkdirs();
            if (!created) {
                ClassroomScope2
                        .INSTANCE
                        .warn("Unable to create external cache directory", null);
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                ClassroomScope2
                        .INSTANCE
                        .info("Can't create \".nomedia\" file in application external cache directory", null);
            }
        }
        return appCacheDir;
    }

    /**
     * Null or empty paths are ignored. Otherwise the directory and any missing parents are
     * created, with errors swallowed and no result reported.
     */
    public static void ensureDirectoryPath(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        ensureDirectory(new File(dir));
    }

    public static void ensureDirectory(File dir) {
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Throwable e) {
            }
        }
    }
}
