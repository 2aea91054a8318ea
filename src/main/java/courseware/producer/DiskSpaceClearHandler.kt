/*
 * Reacts to certain fetch failures by deleting courseware disk caches. handleError accepts only
 * FetchException, checks a settings flag, and for two error codes calls clearCache. clearCache
 * logs free space, deletes the keynote_cache and courseware_pb directories, then every entry under
 * keynote, and logs free space again. Each step catches its own Throwable, so a failed deletion
 * only logs and the caller continues.
 */
package courseware.producer

import android.Manifest
import android.os.Bundle
import app.classroom.settings.ClassroomSettingsManager
import app.image.network.FetchException
import app.permission.PermissionChecker2
import app.screenshot.StorageUtil
import app.screenshot.FileUtil
import classroom.config.ClassroomConfig
import courseware.error.monitor.CoursewareModule
import courseware.image.storage.AvailableSpace
import java.io.File

/**
 * 磁盘空间不够时的清空缓存处理类
 *
 */
object DiskSpaceClearHandler {

    @Volatile
    var isCleaning = false

    fun handleError(context: ProducerContext, e: Throwable?) {
        (e as? FetchException)?.let {
            // When the settings flag is off, nothing is deleted for either code.
            if (!ClassroomSettingsManager.instance.getClassroomCoreSettings()
                    .coursewareSettings()
                    .diskCacheCleaner) {
                return
            }
            // The when has no else, so codes other than these two do nothing.
            when (it.code) {
                10003 -> {
                    CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler error_insufficient_space isCleaning = $isCleaning")
                    clearCache()
                }
                10020 -> {
                    // This code also logs write permission and free bytes alongside the flag
                    // before clearing.
                    CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler error_save_path_create_failed", Bundle().apply {
                        putString("isCleaning", isCleaning.toString())
                        putString("hasWritePermission", PermissionChecker2.instance.hasPermission(ClassroomConfig.getInstance().appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE).toString())
                        putString("availableSpaceBytes", getAvailableSpaceBytes().toString())
                    })
                    clearCache()
                }
            }
        }
    }

    /**
     * 清除非法缓存
     */
    private fun clearInvalidCache() {
        // 清理 keynote_cache 和 courseware_pb
        try {
            // java.io.File treats the child as relative to the parent, so the leading slash still
            // resolves inside the files directory.
            val keynoteQuizDir = File(StorageUtil.getFilesDir(ClassroomConfig.getInstance().appContext, true), "/keynote_cache/")
            if (keynoteQuizDir.exists() && keynoteQuizDir.isDirectory) {
                CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler clearInvalidCache keynoteQuizDir.absolutePath = ${keynoteQuizDir.absolutePath}")
                FileUtil.deleteRecursive(keynoteQuizDir.absolutePath, true)
            }

            val coursewarePbDir = File(StorageUtil.getFilesDir(ClassroomConfig.getInstance().appContext, true), "/courseware_pb/")
            if (coursewarePbDir.exists() && coursewarePbDir.isDirectory) {
                CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler clearInvalidCache coursewarePbDir.absolutePath = ${coursewarePbDir.absolutePath}")
                FileUtil.deleteRecursive(coursewarePbDir.absolutePath, true)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            CoursewareModule.CourseBridgeLogger.error("DiskSpaceClearHandler clearInvalidCache error", t)
        }
    }

    /**
     * 清理缓存
     */
    fun clearCache() {
        CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler beforeClean availableSpaceBytes = ${getAvailableSpaceBytes()}")
        // Both steps swallow their own errors, so the keynote sweep still runs if the legacy
        // cleanup failed.
        clearInvalidCache()
        clearNewVersionCache()
        CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler afterClean availableSpaceBytes = ${getAvailableSpaceBytes()}")
    }

    /**
     * 获取可用空间大小
     */
    private fun getAvailableSpaceBytes(): Long {
        // Returns -1 when the lookup throws, which then shows up as -1 in the before and after
        // logs.
        return try {
            AvailableSpace.INSTANCE.getAvailableBytes(StorageUtil.getFilesDir(ClassroomConfig.getInstance().appContext, true).absolutePath)
        } catch (t: Throwable) {
            -1
        }
     }

    /**
     * 清除 keynote 目录下的课件缓存
     */
    private fun clearNewVersionCache() {
        try {
            val filesDir = StorageUtil.getFilesDir(ClassroomConfig.getInstance().appContext, true)
            val coursewareDir = File(filesDir, "/keynote/")
            // A missing or non-directory keynote path means there is nothing to clear.
            if (!coursewareDir.exists() || !coursewareDir.isDirectory) {
                return
            }
            val parentPathLength = filesDir.absolutePath.length
            // listFiles returns null on an I/O error, in which case the loop is skipped.
            coursewareDir.listFiles()?.let {
                for (coursewareFile in it) {
                    // An entry can vanish between listing and deletion, so it is rechecked.
                    if (!coursewareFile.exists()) {
                        continue
                    }
                    // Example: filesDir /data/x/files has length 13, so
                    // /data/x/files/keynote/images becomes /keynote/images/.
                    val filePath = coursewareFile.absolutePath.substring(parentPathLength) + "/"
                    // The flag is false only for the images and courseware_pb entries and true for
                    // every other entry.
                    val keepPbImage = !(filePath == "/keynote/images/" || filePath == "/keynote/courseware_pb/")

                    CoursewareModule.CourseBridgeLogger.info("DiskSpaceClearHandler clearNewVersionCache coursewareFile.absolutePath = ${coursewareFile.absolutePath}")
                    FileUtil.deleteRecursive(coursewareFile.absolutePath, keepPbImage)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            CoursewareModule.CourseBridgeLogger.error("DiskSpaceClearHandler clearNewVersionCache clear", t)
        }
    }
}
