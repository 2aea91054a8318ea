/*
 * Chooses a cache directory, preferring the app's folder on external storage. getCacheDirectory
 * checks mount state and write permission before getExternalCacheDir creates that folder, then
 * falls back to Context.cacheDir and finally a fixed path under /data/data.
 */
package com.welsato.android.photosearch.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.welsato.android.photosearch.core.Logger
import java.io.File
import java.io.IOException

object PathUtils {

    private const val WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"

    private fun getExternalCacheDir(context: Context): File? {
        // Builds <external storage>/Android/data/<package>/cache; null is returned only when the
        // directory is missing and can't be created.
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir = File(File(dataDir, context.packageName), "cache")
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Logger.w("module-photosearch","PathUtils Unable to create external cache directory")
                return null
            }
            try {
                // The .nomedia marker keeps media scanners out; it is written only on first
                // creation, and failing to write it doesn't stop the directory being returned.
                File(appCacheDir, ".nomedia").createNewFile()
            } catch (e: IOException) {
                Logger.i("module-photosearch","PathUtilsCan't create \".nomedia\" file in application external cache directory")
            }
        }
        return appCacheDir
    }

    private fun hasWriteExternalStoragePermission(context: Context): Boolean {
        // From API 19 this returns true without asking; below that, the permission is checked for
        // the caller or the app itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) return true
        return context.checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns application cache directory.
     * Cache directory will be created on SD card *("/Android/data/[app_package_name]/cache")* if card is mounted and
     * app has appropriate permission.<br></br>
     * If Use external cache dir false,Cache directory will be created in device memory.
     *
     * @param context [Context]
     * @param useExternal Whether use external cache dir
     * @return Cache [directory][File].
     */
    fun getCacheDirectory(context: Context, useExternal: Boolean): File? {
        var appCacheDir: File? = null
        // A failure reading the state counts as not mounted, so the external path is skipped.
        val externalStorageState: String = try { Environment.getExternalStorageState() }
        catch (e: NullPointerException) { "" }
        catch (e: IncompatibleClassChangeError) { "" }
        if (useExternal && Environment.MEDIA_MOUNTED == externalStorageState && hasWriteExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (appCacheDir == null) { appCacheDir = context.cacheDir }
        // Reached only if cacheDir is null; the fixed path is returned without being created.
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            Logger.w("module-photosearch", "PathUtils Can't define system cache directory! '" + cacheDirPath + "' will be used.")
            appCacheDir = File(cacheDirPath)
        }
        return appCacheDir
    }
}
