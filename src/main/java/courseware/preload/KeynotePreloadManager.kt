/*
 * Prefetches keynote page images through the courseware image pipeline, either for pages given
 * before class or, during class, for the next few static pages after the current one. Running
 * fetches are kept as Disposables in one of two maps keyed by URL, chosen by isDestroy. Finished
 * URLs go into a shared set so they are not fetched again. Consumers on the main dispatcher remove
 * URLs from their map, and a flag file on disk decides when the fetched set is reset.
 */
package courseware.preload

import android.os.Bundle
import app.courseware.imagepipeline.CoursewareImagePipeline as CoursewarePipeline
import classroom.config.ClassroomConfig
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import courseware.cache.CoursewareCache
import courseware.error.keynote.KeynoteConverter
import courseware.error.keynote.storage.CoursewareFileStore
import courseware.error.monitor.CoursewareModule.instance as CoursewareModule
import edu.drariza.page.Courseware
import edu.drariza.page.FileType
import edu.drariza.page.Page
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.coroutines.rx2.asScheduler
import kotlinx.coroutines.Dispatchers

/**
 * 图片数据预先加载逻辑处理
 *
 *
 * 1、上课前加载前N页
 *
 *
 * 2、上课中,每翻一页加载后面的3页
 */
object KeynotePreloadManager {
    /**
     * Upper bound on how many pages preloadNextPages fetches after the current one.
     */
    private val PRELOAD_COUNT = 3
    private val STATUS_PREFETCHED = 1
    private val STATUS_PREFETCHING = 2
    private val STATUS_NO_TASK = 0
    private val inClassroomTasks = HashMap<String, Disposable>()
    private val beforeClassTasks = HashMap<String, Disposable>()
    /**
     * Shared by both task maps and cleared only by clearPreFetched or checkPreloadFlag, so a URL
     * fetched once is skipped in every later call.
     */
    private val preFetchedUrls = sortedSetOf<String>()

    /**
     * 课前加载
     *
     * @param courseware 课件
     */
    fun startPreload(
        courseware: Courseware?,
        keynotePages: List<KeynotePage>?,
        isDestroy: Boolean
    ) {
        preloadImages(courseware, keynotePages, isDestroy)
    }

    fun preloadImages(courseware: Courseware?, keynotePages: List<KeynotePage>?, isDestroy: Boolean) {
        if (courseware == null || keynotePages == null) {
            return
        }

        val preloadUrls = keynotePages.map {
            PreloadUrl(it.pageWebpAddr, it.pageWebpBkAddr)
        }

        CoursewareModule.debug("KeynotePreloadManager#preloadImages, begin courseWare:${courseware.courseware_id}")
        // When isDestroy is true, the before-class map is used and status is logged at debug
        // level; when it is false, the in-class map is used and status is logged at info level.
        val tasks = if (isDestroy) beforeClassTasks else inClassroomTasks
        val isInfo = !isDestroy
        val preloadTag = if (isDestroy) "before_preload" else "in_preload"
        preloadUrls.forEach {
            val url = it.url
            // The fetched set is shared by both modes, while the in-flight check below only looks
            // at the map chosen for this call.
            if (preFetchedUrls.contains(url)) {
                logPipelineStatus(isInfo, "preFetched", STATUS_PREFETCHED, url)
                return@forEach
            }
            if (tasks.containsKey(url)) {
                logPipelineStatus(isInfo, "preFetching", STATUS_PREFETCHING, url)
                return@forEach
            }
            logPipelineStatus(isInfo, "no task", STATUS_NO_TASK, url)
            // Callbacks are observed on the main dispatcher, where they remove the URL from the
            // same map it is stored in below.
            val task = CoursewarePipeline.prefetchImage(url, it.bkUrl, preloadTag)
                .observeOn(Dispatchers.Main.asScheduler())
                .subscribe(
                    PreloadSuccessConsumer(url, tasks),
                    PreloadErrorConsumer(tasks, url)
                )
            tasks[url] = task
        }
    }

    /**
     * At info level the fields go out as a Bundle extra; at debug level the Bundle is only put
     * into the message text.
     */
    fun logPipelineStatus(isInfo: Boolean, desc: String, flag: Int, url: String) {
        val bundle = Bundle()
        bundle.putString("desc", desc)
        bundle.putInt("status", flag)
        bundle.putString("info", url)

        if (isInfo) {
            CoursewareModule.info("KeynotePreloadManager#preloadPipelineStartStatusLog", extra = bundle)
        } else {
            CoursewareModule.debug("KeynotePreloadManager#preloadPipelineStartStatusLog bundle:$bundle")
        }
    }

    /**
     * 停课时取消课中加载
     */
    fun cancelInClassroomPreload() {
        // Does nothing when the classroom cache setting is off, and the in-class tasks keep
        // running.
        if (!isPreloadEnabled()) {
            return
        }
        CoursewareModule.debug("KeynotePreloadManager#cancelInClassroomPreload")
        cancelTasks(inClassroomTasks)
    }

    /**
     * 课中加载
     *
     * @param currentPageId 当前页课件 id，建议传入时对应页的 id 是图片已经展示出来了
     */
    fun preloadNextPages(currentPageId: String?) {
        val currentPageId = currentPageId ?: return
        val courseware = CoursewareCache.currentCourseware ?: return

        CoursewareModule.info("KeynotePreloadManager#preloadNextPagesInClassroom,courseWare:${courseware.courseware_id}")
        // 准备获取下一页
        courseware.page_list?.let {
            // Only static-file pages are indexed, so the index below counts static pages, not all
            // pages.
            val staticUrl =
                it.filter { page -> isStaticFile(page) }
            var preloadIndex = -1
            for (index in staticUrl.indices) {
                if (currentPageId == staticUrl[index].page_id) {
                    preloadIndex = index
                    break
                }
            }
            // If the current page is not found among the static pages, there is nothing to fetch.
            if (preloadIndex < 0) {
                return
            }
            val keyNotePages =
                ArrayList<KeynotePage>()
            // size-1就是最后一页不处理
            // 提前预加载下一页
            for (i in preloadIndex + 1 until staticUrl.size) {
                // Takes at most PRELOAD_COUNT pages after the current one: with six static pages
                // and the current page at index 1, indices 2, 3 and 4 are queued. At the last
                // index the loop body never runs.
                if (i > preloadIndex + PRELOAD_COUNT) {
                    break
                }
                keyNotePages.add(KeynoteConverter.instance.toKeynotePage(courseware.courseware_id, staticUrl[i], null))
            }
            if (keyNotePages.isNotEmpty()) {
                startPreload(courseware, keyNotePages, false)
            }
        }
    }

    /**
     * 取消并清空预加载任务
     */
    fun cancelTasks(preloadUrlSet: HashMap<String, Disposable>) {
        preloadUrlSet.forEach { entry ->
            CoursewareModule.debug("KeynotePreloadManager#cancelPreloadUrlSet url:${entry.key}")
            // Disposing stops the fetch, so its consumers do not remove the entry, and the map is
            // cleared here instead.
            if (!entry.value.isDisposed()) {
                entry.value.dispose()
            }
        }
        preloadUrlSet.clear()
    }

    fun checkPreloadFlag(): Boolean {
        // A missing flag file clears the fetched set, creates the file and returns false; an
        // existing file returns true and leaves the set untouched.
        val dir = CoursewareFileStore.getDir(null)
        val file = File(dir, "preload_flag.flag")
        if (!file.exists()) {
            CoursewareModule.info("KeynotePreloadManager#checkPreloadFlag preFetchedSet.size:${preFetchedUrls.size}")
            preFetchedUrls.clear()
            try {
                file.createNewFile()
            } catch (e: Exception) {
                CoursewareModule.info("KeynotePreloadManager#checkPreloadFlag createNewFile Fail")
                e.printStackTrace()
            }
            return false
        }
        return true
    }

    fun isStaticFile(page: Page?): Boolean {
        return page != null && page.file?.file_type == FileType.FileTypeStatic
    }

    fun isPreloadEnabled(): Boolean =
        ClassroomConfig.instance.settings.cacheEnabled.invoke()

    fun clearPreFetched() {
        preFetchedUrls.clear()
    }

    fun preloadCurrentPage(pageId: String?, isDestroy: Boolean) {
        if (CoursewareCache.currentCourseware != null) {
            CoursewareModule.debug("KeynotePreloadManager preloadCurrentPage pageId:$pageId")
            preloadNextPages(pageId)
        }
    }

    private class PreloadSuccessConsumer(val url: String, val tasks: HashMap<String, Disposable>) :
        Consumer<String> {
        override fun accept(t: String?) {
            // Marks the URL as fetched before dropping its task, so later calls take the
            // preFetched branch.
            preFetchedUrls.add(url)
            tasks.remove(url)
        }
    }

    private class PreloadErrorConsumer(val tasks: HashMap<String, Disposable>, val url: String) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // On error the URL is only removed from the map and not marked as fetched, so a later
            // call retries it.
            tasks.remove(url)
        }
    }
}
