/*
 * Caches decoded Courseware objects in memory through soft references and on disk as one encoded
 * file per courseware id. saveCoursewares fills memory at once and writes the files in the
 * background. loadCourseware returns a lazy Single that tries memory, then disk, and logs which
 * tier answered. The object also holds the courseware in use, which the keynote preloader reads.
 */
package courseware.cache

import android.os.Bundle
import app.classroom.settings.ClassroomSettingsManager
import courseware.error.keynote.storage.CoursewareFileStore
import courseware.error.monitor.CoursewareModule
import edu.drariza.page.Courseware
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.rx2.asScheduler
import kotlinx.coroutines.Dispatchers

object CoursewareCache {
    /**
     * Keyed by courseware id, and each entry holds a soft reference, so the garbage collector may
     * clear a value under memory pressure; a load then falls through to disk.
     */
    private val softCache = ConcurrentHashMap<String, SoftReference<Courseware>>()
    /**
     * Read once when the object is first used, so a later change to the setting is not seen by
     * isCacheEnabled.
     */
    private val cacheEnabled = ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().getCoursewarePbCache()
    /**
     * Set from outside; preloadNextPages in KeynotePreloadManager returns early while it is null.
     */
    var currentCourseware: Courseware? = null

    fun isCacheEnabled(): Boolean {
        return cacheEnabled
    }

    fun clearCurrentCourseware() {
        currentCourseware = null
    }

    /**
     * Nothing runs until subscription, and then the lookup and any file read happen on the
     * subscribing thread unless the caller adds subscribeOn.
     */
    fun loadCourseware(coursewareId: String): Single<Courseware> =
        Single.create(CoursewareLoader(coursewareId))

    fun reportLoadType(loadFrom: String) {
        val extras = Bundle()
        extras.putString("cache_type", loadFrom)
        CoursewareModule.logger.info("CourseWareCache#loadCachedCourseware", extras)
    }

    fun saveCoursewares(coursewareObj: List<Courseware>?) {
        coursewareObj?.let {
            CoursewareModule.logger.debug("CourseWareCache#saveCachedCourseware,course size:${coursewareObj.size}")
            coursewareObj.forEach {
                // Memory is updated before the disk write starts, so a load issued right after
                // this call is answered from memory.
                softCache[it.courseware_id] = SoftReference(it)
            }
            // Fire-and-forget write on the IO dispatcher; the emitted count is not used here.
            Single.create(CoursewareWriter(coursewareObj))
                .subscribeOn(Dispatchers.IO.asScheduler())
                .subscribe()
        }
    }

    private class CoursewareLoader(val coursewareId: String) : SingleOnSubscribe<Courseware> {
        override fun subscribe(emitter: SingleEmitter<Courseware>) {
            softCache[coursewareId]?.get().let {
                if (it != null) {
                    reportLoadType("memory")
                    emitter.onSuccess(it)
                } else {
                    // Disk fallback: the file name is the courseware id, which is the same name
                    // CoursewareWriter writes to.
                    val dir = CoursewareFileStore.getCoursewareDir()
                    val file = File(dir, coursewareId)
                    if (file.exists()) {
                        val fis = FileInputStream(file)
                        try {
                            val courseware = Courseware.ADAPTER.decode(fis.readBytes())
                            reportLoadType("disk")
                            emitter.onSuccess(courseware)
                        } catch (e: Exception) {
                            // A file that exists but fails to read or decode is reported the same
                            // way as a missing file.
                            reportLoadType("null")
                            emitter.onError(e)
                        } finally {
                            try {
                                fis.close()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        reportLoadType("null")
                        emitter.onError(Exception("No Cached Courseware file"))
                    }
                }
            }
        }
    }

    private class CoursewareWriter(val coursewareObjs: List<Courseware>) : SingleOnSubscribe<Int> {
        override fun subscribe(emitter: SingleEmitter<Int>) {
            val dir = CoursewareFileStore.getCoursewareDir()
            CoursewareFileStore.ensureDir(dir)
            var totalCount = 0
            var errorCount = 0
            coursewareObjs.forEach {
                try {
                    val file = File(dir, it.courseware_id)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    file.writeBytes(it.encode())
                } catch (e: Exception) {
                    // A failure skips only this item, and the loop goes on with the rest.
                    errorCount++
                    CoursewareModule.logger
                        .debug(
                            "CourseWareCache#saveCachedCourseware error, coursewareId:${it.courseware_id} save failed"
                        )
                }
                // Counted for every item, failed or not: five items with two failures log
                // totalCount 5 and errorCount 2, and emit 5.
                totalCount++
            }
            CoursewareModule.logger
                .info(
                    "CourseWareCache#saveCachedCourseware result,totalCount:$totalCount errorCount:$errorCount"
                )
            emitter.onSuccess(totalCount)
        }
    }
}
